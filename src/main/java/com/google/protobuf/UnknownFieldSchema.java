/*
 * Keeps fields a message doesn't recognize in an UnknownFieldSetLite, keyed by a tag that joins
 * field number and wire type. The static accessors read and replace the set held on a
 * GeneratedMessageLite. Writers first call getBuilderFromMessage so that they never touch the
 * shared empty set. mergeOneFieldFrom$ar$class_merging stores one field from the reader's current
 * tag, and recurses for groups.
 */
package com.google.protobuf;

import java.io.IOException;

/**
 * Provides operations on unknown fields.
 */
final class UnknownFieldSchema {
  /**
   * This is the nesting limit for groups; volatile makes a change visible to all threads.
   */
  private static volatile int recursionLimit = 100;

  public UnknownFieldSchema() {}

  public static UnknownFieldSetLite getFromMessage$ar$ds(Object message) {
    return ((GeneratedMessageLite) message).unknownFields;
  }

  public static void setToMessage$ar$ds(Object message, UnknownFieldSetLite fields) {
    ((GeneratedMessageLite) message).unknownFields = fields;
  }

  public final void addLengthDelimited(Object fields, int number, ByteString value) {
    ((UnknownFieldSetLite) fields).storeField(WireFormat.makeTag(number, 2), value);
  }

  public final void addVarint(Object fields, int number, long value) {
    ((UnknownFieldSetLite) fields).storeField(WireFormat.makeTag(number, 0), value);
  }

  /**
   * The shared DEFAULT_INSTANCE must stay empty, so it is replaced on the message by a new set,
   * which later add calls mutate.
   */
  public final Object getBuilderFromMessage(Object message) {
    UnknownFieldSetLite fields = getFromMessage$ar$ds(message);
    if (fields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
      fields = new UnknownFieldSetLite();
      setToMessage$ar$ds(message, fields);
    }
    return fields;
  }

  public final void makeImmutable(Object message) {
    getFromMessage$ar$ds(message).makeImmutable();
  }

  /**
   * Returns true after storing a field and false on an end-group tag, which ends the caller's
   * group loop.
   */
  final boolean mergeOneFieldFrom$ar$class_merging(Object fields, CodedInputStreamReader reader, int recursionDepth)
      throws IOException {
    final int tag = reader.tag;
    int fieldNumber = WireFormat.getTagFieldNumber(tag);
    switch (WireFormat.getTagWireType(tag)) {
      case 0: // varint
        addVarint(fields, fieldNumber, reader.readInt64());
        return true;
      case 1: // fixed64
        ((UnknownFieldSetLite) fields).storeField(WireFormat.makeTag(fieldNumber, 1),
            reader.readFixed64());
        return true;
      case 2: // length-delimited
        addLengthDelimited(fields, fieldNumber, reader.readBytes());
        return true;
      case 3: // start group
        UnknownFieldSetLite group = new UnknownFieldSetLite();
        final int endTag = WireFormat.makeTag(fieldNumber, 4);
        // With the limit at 100, entering a group at depth 99 makes 100 and throws.
        recursionDepth++;
        if (recursionDepth >= recursionLimit) {
          throw new InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
        }
        while (reader.getFieldNumber() != Integer.MAX_VALUE) {
          if (!mergeOneFieldFrom$ar$class_merging(group, reader, recursionDepth)) {
            break;
          }
        }
        // The loop may also stop at getFieldNumber's Integer.MAX_VALUE, so the last tag must be
        // this group's end tag, e.g. makeTag(7, 4) for field 7.
        if (endTag != reader.tag) {
          throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
        }
        group.makeImmutable();
        ((UnknownFieldSetLite) fields).storeField(WireFormat.makeTag(fieldNumber, 3), group);
        return true;
      case 4: // end group
        return false;
      case 5: // fixed32
        ((UnknownFieldSetLite) fields).storeField(WireFormat.makeTag(fieldNumber, 5),
            reader.readFixed32());
        return true;
      default:
        throw new InvalidProtocolBufferException.InvalidWireTypeException();
    }
  }
}

/*
 * Stores app hash and application info reports in the app's private files, one file per kind, as a
 * series of length-delimited protobuf messages. The save methods turn maps into message lists, and
 * saveObjectsList overwrites the whole file. The load methods stream messages back through
 * getObjects and let a ReportsConsumer rebuild a map keyed by package name. A missing file gives
 * an empty map, and a file that cannot be parsed is deleted, so the next save starts fresh.
 */
package com.google.android.apps.work.clouddpc.arc.base.reporting;

import android.content.Context;

import com.google.android.apps.work.clouddpc.reporting.proto.CloudDpcReport$AppHash;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$ApplicationInfo;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class ReportsLocalStorage {

  public static void saveAppHashes(Context context, Map<String, String> hashes)
      throws IOException {
    // Each map entry becomes one AppHash message built on its own fresh builder.
    List<CloudDpcReport$AppHash> appHashes = new ArrayList<>(hashes.size());
    for (Map.Entry<String, String> entry : hashes.entrySet()) {
      GeneratedMessageLite$Builder builder =
          CloudDpcReport$AppHash.DEFAULT_INSTANCE.createBuilder();
      String packageName = entry.getKey();
      // The builder copies its instance before the first write if it is not mutable, so setting
      // fields does not touch DEFAULT_INSTANCE.
      if (!builder.instance.isMutable()) {
        builder.copyOnWriteInternal();
      }
      CloudDpcReport$AppHash appHash = (CloudDpcReport$AppHash) builder.instance;
      // Null values are rejected with a NullPointerException.
      packageName.getClass();
      appHash.packageName_ = packageName;
      String packageSha256Hash = entry.getValue();
      if (!builder.instance.isMutable()) {
        builder.copyOnWriteInternal();
      }
      appHash = (CloudDpcReport$AppHash) builder.instance;
      packageSha256Hash.getClass();
      appHash.packageSha256Hash_ = packageSha256Hash;
      appHashes.add((CloudDpcReport$AppHash) builder.build());
    }
    saveObjectsList(context, appHashes, "app_hash");
  }

  public static Map<String, String> getAppHashes(Context context) throws IOException {
    Map<String, String> appHashes = new HashMap<>();
    getObjects(
        context,
        "app_hash",
        CloudDpcReport$AppHash.DEFAULT_INSTANCE.getParserForType(),
        new ReportsConsumer(appHashes, 2)
    );
    return appHashes;
  }

  public static void saveAppInfos(Context context, Map<String, CloudDps$ApplicationInfo> apps)
      throws IOException {
    // Only the values are written; the map keys are dropped and rebuilt from each message's
    // packageName_ when the file is read back.
    saveObjectsList(context, new ArrayList<>(apps.values()), "app_info");
  }

  public static Map<String, CloudDps$ApplicationInfo> getAppsInfos(Context context)
      throws IOException {
    Map<String, CloudDps$ApplicationInfo> appInfos = new HashMap<>();
    getObjects(
        context,
        "app_info",
        CloudDps$ApplicationInfo.DEFAULT_INSTANCE.getParserForType(),
        new ReportsConsumer(appInfos, 0)
    );
    return appInfos;
  }

  private static void saveObjectsList(Context context, List<? extends MessageLite> objects,
      String location) throws IOException {
    // MODE_PRIVATE truncates any earlier file, so each save replaces all previous entries, and an
    // empty list leaves an empty file.
    try (FileOutputStream outputStream =
            context.openFileOutput(location, Context.MODE_PRIVATE)) {
      for (MessageLite object : objects) {
        // Each message is prefixed with its varint length so they can be read back one at a time
        // from a single stream.
        object.writeDelimitedTo(outputStream);
      }
    }
  }

  public static <T extends MessageLite> void getObjects(Context context, String location,
      Parser<T> objectParser, Consumer<T> objectRegistrant) throws IOException {

    try (FileInputStream inputStream = context.openFileInput(location)) {
      T object;

      // parseDelimitedFrom returns null at a clean end of stream, which ends the loop.
      while ((object = objectParser.parseDelimitedFrom(inputStream)) != null) {
        objectRegistrant.accept(object);
      }
    } catch (FileNotFoundException e) {
      // A file that was never saved is not treated as an error, and the caller keeps whatever the
      // consumer collected, normally an empty map.
      logger.e("File not found, path: " + location);
    } catch(InvalidProtocolBufferException | IllegalArgumentException
            | IllegalStateException e) {
      // Corrupt data deletes the file, but objects already passed to the consumer stay in the
      // caller's map; other IOExceptions propagate to the caller.
      logger.e("Error when reading the file, deleting", e);
      context.deleteFile(location);
    }
  }

  public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger =
      new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[] {"ReportsLocalStorage"});
}

/*
 * Builds objects from a Parcel and allocates typed arrays for twenty Parcelable types in one
 * class. The kind passed to the constructor decides which type every call produces. Kind 0
 * rebuilds CloudDpcJobInfo from values read in a fixed order through CloudDpcJobInfoBuilder, and
 * kind 1 hands the parcel to NestedScrollView$SavedState. Every other kind reads a tagged object:
 * a ViewCompat$Api29Impl helper gives the object's end position, and a loop reads one header per
 * field and dispatches on its field id. Unknown ids are skipped, and ensureAtEnd closes the read.
 * newArray must use the same kind numbering as createFromParcel.
 */
package com.google.android.apps.work.clouddpc.arc.base.jobs;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.view.ViewCompat$Api29Impl;
import androidx.core.widget.NestedScrollView$SavedState;

import com.google.android.gms.auth.AuthzenBeginTxData;
import com.google.android.gms.auth.BrowserResolutionCookie;
import com.google.android.gms.auth.NotificationParams;
import com.google.android.gms.auth.ResolutionData;
import com.google.android.gms.auth.TokenData;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.firstparty.dataservice.AccountInterruptControls;
import com.google.android.gms.auth.firstparty.dataservice.AccountSignInRequest;
import com.google.android.gms.auth.firstparty.dataservice.PostSignInData;
import com.google.android.gms.auth.firstparty.shared.AccountCredentials;
import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.CaptchaChallenge;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;
import com.google.android.gms.auth.firstparty.shared.FACLConfig;
import com.google.android.gms.auth.firstparty.shared.FACLData;
import com.google.android.gms.auth.firstparty.shared.ScopeDetail;
import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.clearcut.internal.BatchedLogErrorParcelable;
import com.google.android.gms.clearcut.internal.DataCollectionIdentifierParcelable;
import com.google.android.gms.clearcut.internal.LogErrorParcelable;
import com.google.android.gms.clearcut.internal.LogVerifierResultParcelable;
import com.google.android.gms.clearcut.internal.PlayLoggerContext;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.phenotype.ExperimentTokens;

import java.util.ArrayList;

/**
 * A {@link Parcelable.Creator} that contains the Creator logic for multiple parcelable types.
 */
public final class MultiTypeParcelableCreator implements Parcelable.Creator {
  /**
   * Set once in the constructor. It selects both the type built by createFromParcel and the array
   * type from newArray. Any value outside 0 to 19, negatives included, falls to the default
   * branches and produces DataCollectionIdentifierParcelable.
   */
  private final int kind;

  public MultiTypeParcelableCreator(int kind) {
    this.kind = kind;
  }

  /**
   * Reads one object starting at the parcel's current position. For the tagged kinds, the loop
   * advances the position until it reaches the end recorded for that object.
   */
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Shared by every tagged branch and holds the header of the field being read. getFieldId takes
    // the id from it, and the read helpers take it to locate that field's payload.
    int header;
    switch (kind) {
      case 0: {
          // Reads by position, not by field id, so the order must match
          // CloudDpcJobInfo.writeToParcel: tag, two booleans as ints, then seven ints. Extras are
          // not in the parcel and come back as Bundle.EMPTY. All nine tracked setters are called,
          // so build gets a complete builder. The exception is a null tag read, where setTag
          // throws NullPointerException.
          CloudDpcJobInfoBuilder builder = new CloudDpcJobInfoBuilder();
          builder.setTag(parcel.readString());
          builder.setExtras(Bundle.EMPTY);
          // Only a stored 1 means true, so 2 or -1 read as false.
          builder.setReplaceCurrent(parcel.readInt() == 1);
          builder.setRecurring(parcel.readInt() == 1);
          builder.setNetworkType(parcel.readInt());
          builder.setLifetime(parcel.readInt());
          builder.setIntervalInSeconds(parcel.readInt());
          builder.setFlexInSeconds(parcel.readInt());

          builder.setRetryPolicy(parcel.readInt());
          builder.setInitialBackoffInSeconds(parcel.readInt());
          builder.setMaximumBackoffInSeconds(parcel.readInt());

          return builder.build();
        }
      case 1:
        // All reading for this kind is done by the NestedScrollView$SavedState constructor.
        return new NestedScrollView$SavedState(parcel);
      case 2: {
          // The returned value is used as this object's end position in the parcel and bounds the
          // field loop below.
          int validateObjectHeader = ViewCompat$Api29Impl.validateObjectHeader(parcel);
          int field1 = 0;
          int field2 = 0;
          byte[] field3 = null;
          // Fields may come in any order and any of them may be absent. An absent field keeps the
          // initial value set above, and a repeated id overwrites the earlier value. Every tagged
          // kind below follows this pattern.
          while (parcel.dataPosition() < validateObjectHeader) {
            header = parcel.readInt();
            // Maps field ids 1 and 2 to ints and id 3 to a byte array.
            switch (ViewCompat$Api29Impl.getFieldId(header)) {
              case 1:
                field1 = ViewCompat$Api29Impl.readInt(parcel, header);
                break;
              case 2:
                field2 = ViewCompat$Api29Impl.readInt(parcel, header);
                break;
              case 3:
                field3 = ViewCompat$Api29Impl.createByteArray(parcel, header);
                break;
              default:
                // Unknown ids are skipped, not rejected, so a writer may add fields this reader
                // does not know.
                ViewCompat$Api29Impl.skipUnknownField(parcel, header);
                break;
            }
          }
          // Runs after the loop has read fields up to the end position recorded at the start.
          ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader);
          // If fields are absent, the ints stay 0 and the byte array stays null.
          return new AuthzenBeginTxData(field1, field2, field3);
        }
      case 3: {
          int validateObjectHeader = ViewCompat$Api29Impl.validateObjectHeader(parcel);
          String field1 = null;
          String field2 = null;
          String field3 = null;
          // These defaults apply when a field is absent: field4 becomes "/", field5 becomes -1,
          // the two booleans stay false and the first three strings stay null.
          String field4 = "/";
          long field5 = -1;
          boolean field6 = false;
          boolean field7 = false;
          while (parcel.dataPosition() < validateObjectHeader) {
            header = parcel.readInt();
            switch (ViewCompat$Api29Impl.getFieldId(header)) {
              case 1:
                field1 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              case 2:
                field2 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              case 3:
                field3 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              case 4:
                field4 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              case 5:
                field5 = ViewCompat$Api29Impl.readLong(parcel, header);
                break;
              case 6:
                field6 = ViewCompat$Api29Impl.readBoolean(parcel, header);
                break;
              case 7:
                field7 = ViewCompat$Api29Impl.readBoolean(parcel, header);
                break;
              default:
                ViewCompat$Api29Impl.skipUnknownField(parcel, header);
                break;
            }
          }
          ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader);
          return new BrowserResolutionCookie(field1, field2, field3, field4, field5, field6, field7);
        }
      case 4: {
          int validateObjectHeader = ViewCompat$Api29Impl.validateObjectHeader(parcel);
          String field1 = null;
          String field2 = null;
          boolean field3 = false;
          // Kind 4 has two strings at ids 1 and 2 and a boolean at id 3.
          while (parcel.dataPosition() < validateObjectHeader) {
            header = parcel.readInt();
            switch (ViewCompat$Api29Impl.getFieldId(header)) {
              case 1:
                field1 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              case 2:
                field2 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              case 3:
                field3 = ViewCompat$Api29Impl.readBoolean(parcel, header);
                break;
              default:
                ViewCompat$Api29Impl.skipUnknownField(parcel, header);
                break;
            }
          }
          ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader);
          return new NotificationParams(field1, field2, field3);
        }
      case 5: {
          int validateObjectHeader = ViewCompat$Api29Impl.validateObjectHeader(parcel);
          int field1 = 0;
          String field2 = null;
          int field3 = 0;
          String field4 = null;
          // The cookie array and the two nested objects stay null unless their fields appear.
          BrowserResolutionCookie[] cookies = null;
          boolean field6 = false;
          NotificationParams notificationParams = null;
          AccountInterruptControls accountInterruptControls = null;
          while (parcel.dataPosition() < validateObjectHeader) {
            header = parcel.readInt();
            switch (ViewCompat$Api29Impl.getFieldId(header)) {
              case 1:
                field1 = ViewCompat$Api29Impl.readInt(parcel, header);
                break;
              case 2:
                field2 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              case 3:
                field3 = ViewCompat$Api29Impl.readInt(parcel, header);
                break;
              case 4:
                field4 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              case 5:
                // Each element is rebuilt through BrowserResolutionCookie.CREATOR. Field 7 and
                // field 8 likewise go through the CREATOR of their own types.
                cookies = ViewCompat$Api29Impl.createTypedArray(parcel, header, BrowserResolutionCookie.CREATOR);
                break;
              case 6:
                field6 = ViewCompat$Api29Impl.readBoolean(parcel, header);
                break;
              case 7:
                notificationParams = ViewCompat$Api29Impl.createParcelable(parcel, header, NotificationParams.CREATOR);
                break;
              case 8:
                accountInterruptControls = ViewCompat$Api29Impl.createParcelable(parcel, header, AccountInterruptControls.CREATOR);
                break;
              default:
                ViewCompat$Api29Impl.skipUnknownField(parcel, header);
                break;
            }
          }
          ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader);
          return new ResolutionData(field1, field2, field3, field4, cookies, field6, notificationParams, accountInterruptControls);
        }
      case 6: {
          int validateObjectHeader = ViewCompat$Api29Impl.validateObjectHeader(parcel);
          int field1 = 0;
          String field2 = null;
          // A boxed Long, so this field can be absent as null and not just 0.
          Long field3 = null;
          boolean field4 = false;
          boolean field5 = false;
          ArrayList field6 = null;
          String field7 = null;
          while (parcel.dataPosition() < validateObjectHeader) {
            header = parcel.readInt();
            switch (ViewCompat$Api29Impl.getFieldId(header)) {
              case 1:
                field1 = ViewCompat$Api29Impl.readInt(parcel, header);
                break;
              case 2:
                field2 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              case 3:
                // A zero-size payload means the field holds null. Any other size is checked
                // against 8 bytes before one long is read and boxed. So a size-8 field holding 42
                // gives Long 42, and a size-0 field gives null.
                int size = ViewCompat$Api29Impl.readSize(parcel, header);
                if (size == 0) {
                  field3 = null;
                } else {
                  ViewCompat$Api29Impl.enforceSize$ar$ds(parcel, size, 8);
                  field3 = Long.valueOf(parcel.readLong());
                }
                break;
              case 4:
                field4 = ViewCompat$Api29Impl.readBoolean(parcel, header);
                break;
              case 5:
                field5 = ViewCompat$Api29Impl.readBoolean(parcel, header);
                break;
              case 6:
                // The string list stays null if field 6 is absent.
                field6 = ViewCompat$Api29Impl.createStringList(parcel, header);
                break;
              case 7:
                field7 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              default:
                ViewCompat$Api29Impl.skipUnknownField(parcel, header);
                break;
            }
          }
          ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader);
          return new TokenData(field1, field2, field3, field4, field5, field6, field7);
        }
      case 7: {
          int validateObjectHeader = ViewCompat$Api29Impl.validateObjectHeader(parcel);
          // The locals are declared out of order, but the constructor receives them in field-id
          // order from 2 to 12.
          long field8 = 0;
          Uri uri = null;
          ArrayList scopes = null;
          String field2 = null;
          String field3 = null;
          String field4 = null;
          String field5 = null;
          String field7 = null;
          String field9 = null;
          String field11 = null;
          String field12 = null;
          while (parcel.dataPosition() < validateObjectHeader) {
            header = parcel.readInt();
            // No case for id 1, so a field with id 1 is skipped. Field 8 is the only long here and
            // defaults to 0.
            switch (ViewCompat$Api29Impl.getFieldId(header)) {
              case 2:
                field2 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              case 3:
                field3 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              case 4:
                field4 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              case 5:
                field5 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              case 6:
                uri = ViewCompat$Api29Impl.createParcelable(parcel, header, Uri.CREATOR);
                break;
              case 7:
                field7 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              case 8:
                field8 = ViewCompat$Api29Impl.readLong(parcel, header);
                break;
              case 9:
                field9 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              case 10:
                // Builds the list element by element with Scope.CREATOR. It stays null if id 10 is
                // absent.
                scopes = ViewCompat$Api29Impl.createTypedList(parcel, header, Scope.CREATOR);
                break;
              case 11:
                field11 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              case 12:
                field12 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              default:
                ViewCompat$Api29Impl.skipUnknownField(parcel, header);
                break;
            }
          }
          ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader);
          return new GoogleSignInAccount(field2, field3, field4, field5, uri, field7, field8, field9, scopes, field11, field12);
        }
      case 8: {
          int validateObjectHeader = ViewCompat$Api29Impl.validateObjectHeader(parcel);
          boolean field1 = false;
          while (parcel.dataPosition() < validateObjectHeader) {
            header = parcel.readInt();
            switch (ViewCompat$Api29Impl.getFieldId(header)) {
              case 1:
                field1 = ViewCompat$Api29Impl.readBoolean(parcel, header);
                break;
              default:
                ViewCompat$Api29Impl.skipUnknownField(parcel, header);
                break;
            }
          }
          ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader);
          // A single boolean that is false when field 1 is absent.
          return new AccountInterruptControls(field1);
        }
      case 9: {
          int validateObjectHeader = ViewCompat$Api29Impl.validateObjectHeader(parcel);
          int field1 = 0;
          AppDescription appDescription = null;
          boolean field3 = false;
          boolean field4 = false;
          CaptchaSolution captchaSolution = null;
          AccountCredentials accountCredentials = null;
          // Ids 2, 5 and 6 hold nested parcelables, each read with its own type's CREATOR and left
          // null when absent.
          while (parcel.dataPosition() < validateObjectHeader) {
            header = parcel.readInt();
            switch (ViewCompat$Api29Impl.getFieldId(header)) {
              case 1:
                field1 = ViewCompat$Api29Impl.readInt(parcel, header);
                break;
              case 2:
                appDescription = ViewCompat$Api29Impl.createParcelable(parcel, header, AppDescription.CREATOR);
                break;
              case 3:
                field3 = ViewCompat$Api29Impl.readBoolean(parcel, header);
                break;
              case 4:
                field4 = ViewCompat$Api29Impl.readBoolean(parcel, header);
                break;
              case 5:
                captchaSolution = ViewCompat$Api29Impl.createParcelable(parcel, header, CaptchaSolution.CREATOR);
                break;
              case 6:
                accountCredentials = ViewCompat$Api29Impl.createParcelable(parcel, header, AccountCredentials.CREATOR);
                break;
              default:
                ViewCompat$Api29Impl.skipUnknownField(parcel, header);
                break;
            }
          }
          ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader);
          return new AccountSignInRequest(field1, appDescription, field3, field4, captchaSolution, accountCredentials);
        }
      case 10: {
          int validateObjectHeader = ViewCompat$Api29Impl.validateObjectHeader(parcel);
          int field1 = 0;
          Intent intent = null;
          PendingIntent pendingIntent = null;
          while (parcel.dataPosition() < validateObjectHeader) {
            header = parcel.readInt();
            switch (ViewCompat$Api29Impl.getFieldId(header)) {
              case 1:
                field1 = ViewCompat$Api29Impl.readInt(parcel, header);
                break;
              case 2:
                // The Intent and the PendingIntent are read with the platform CREATORs and stay
                // null when absent.
                intent = ViewCompat$Api29Impl.createParcelable(parcel, header, Intent.CREATOR);
                break;
              case 3:
                pendingIntent = ViewCompat$Api29Impl.createParcelable(parcel, header, PendingIntent.CREATOR);
                break;
              default:
                ViewCompat$Api29Impl.skipUnknownField(parcel, header);
                break;
            }
          }
          ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader);
          return new PostSignInData(field1, intent, pendingIntent);
        }
      case 11: {
          int validateObjectHeader = ViewCompat$Api29Impl.validateObjectHeader(parcel);
          int field1 = 0;
          boolean field2 = false;
          String field3 = null;
          String field4 = null;
          String field5 = null;
          String field6 = null;
          String field7 = null;
          String field8 = null;
          // field9 becomes "com.google" when id 9 is absent, unlike the other strings in this
          // kind, which stay null.
          String field9 = "com.google";
          while (parcel.dataPosition() < validateObjectHeader) {
            header = parcel.readInt();
            switch (ViewCompat$Api29Impl.getFieldId(header)) {
              case 1:
                field1 = ViewCompat$Api29Impl.readInt(parcel, header);
                break;
              case 2:
                field2 = ViewCompat$Api29Impl.readBoolean(parcel, header);
                break;
              case 3:
                field3 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              case 4:
                field4 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              case 5:
                field5 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              case 6:
                field6 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              case 7:
                field7 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              case 8:
                field8 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              case 9:
                field9 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              default:
                ViewCompat$Api29Impl.skipUnknownField(parcel, header);
                break;
            }
          }
          ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader);
          // The constructor gets the nine values in field-id order.
          return new AccountCredentials(field1, field2, field3, field4, field5, field6, field7, field8, field9);
        }
      case 12: {
          int validateObjectHeader = ViewCompat$Api29Impl.validateObjectHeader(parcel);
          int field1 = 0;
          int field2 = 0;
          String field3 = null;
          String field4 = null;
          String field5 = null;
          boolean field6 = false;
          while (parcel.dataPosition() < validateObjectHeader) {
            header = parcel.readInt();
            switch (ViewCompat$Api29Impl.getFieldId(header)) {
              case 1:
                field1 = ViewCompat$Api29Impl.readInt(parcel, header);
                break;
              case 2:
                field2 = ViewCompat$Api29Impl.readInt(parcel, header);
                break;
              case 3:
                field3 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              case 4:
                field4 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              case 5:
                field5 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              case 6:
                field6 = ViewCompat$Api29Impl.readBoolean(parcel, header);
                break;
              default:
                ViewCompat$Api29Impl.skipUnknownField(parcel, header);
                break;
            }
          }
          ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader);
          // Ids 1 and 2 are ints, ids 3 to 5 are strings and id 6 is a boolean. All of them are
          // passed in id order.
          return new AppDescription(field1, field2, field3, field4, field5, field6);
        }
      case 13: {
          int validateObjectHeader = ViewCompat$Api29Impl.validateObjectHeader(parcel);
          String field2 = null;
          String field3 = null;
          Bitmap bitmap = null;
          while (parcel.dataPosition() < validateObjectHeader) {
            header = parcel.readInt();
            // Field ids start at 2 here, so an id-1 field is skipped.
            switch (ViewCompat$Api29Impl.getFieldId(header)) {
              case 2:
                field2 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              case 3:
                field3 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              case 4:
                // Bitmap.CREATOR rebuilds the image. It stays null if id 4 is absent.
                bitmap = ViewCompat$Api29Impl.createParcelable(parcel, header, Bitmap.CREATOR);
                break;
              default:
                ViewCompat$Api29Impl.skipUnknownField(parcel, header);
                break;
            }
          }
          ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader);
          return new CaptchaChallenge(field2, field3, bitmap);
        }
      case 14: {
          int validateObjectHeader = ViewCompat$Api29Impl.validateObjectHeader(parcel);
          String field2 = null;
          String field3 = null;
          // Declared after the strings but passed first to the constructor, because it is field id
          // 1.
          int field1 = 0;
          while (parcel.dataPosition() < validateObjectHeader) {
            header = parcel.readInt();
            switch (ViewCompat$Api29Impl.getFieldId(header)) {
              case 1:
                field1 = ViewCompat$Api29Impl.readInt(parcel, header);
                break;
              case 2:
                field2 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              case 3:
                field3 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              default:
                ViewCompat$Api29Impl.skipUnknownField(parcel, header);
                break;
            }
          }
          ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader);
          return new CaptchaSolution(field1, field2, field3);
        }
      case 15: {
          int validateObjectHeader = ViewCompat$Api29Impl.validateObjectHeader(parcel);
          int field1 = 0;
          boolean field2 = false;
          String field3 = null;
          boolean field4 = false;
          boolean field5 = false;
          boolean field6 = false;
          boolean field7 = false;
          while (parcel.dataPosition() < validateObjectHeader) {
            header = parcel.readInt();
            switch (ViewCompat$Api29Impl.getFieldId(header)) {
              case 1:
                field1 = ViewCompat$Api29Impl.readInt(parcel, header);
                break;
              case 2:
                field2 = ViewCompat$Api29Impl.readBoolean(parcel, header);
                break;
              case 3:
                field3 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              case 4:
                field4 = ViewCompat$Api29Impl.readBoolean(parcel, header);
                break;
              case 5:
                field5 = ViewCompat$Api29Impl.readBoolean(parcel, header);
                break;
              case 6:
                field6 = ViewCompat$Api29Impl.readBoolean(parcel, header);
                break;
              case 7:
                field7 = ViewCompat$Api29Impl.readBoolean(parcel, header);
                break;
              default:
                ViewCompat$Api29Impl.skipUnknownField(parcel, header);
                break;
            }
          }
          ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader);
          // Without the matching fields, the int stays 0, the string stays null and all five
          // booleans stay false.
          return new FACLConfig(field1, field2, field3, field4, field5, field6, field7);
        }
      case 16: {
          int validateObjectHeader = ViewCompat$Api29Impl.validateObjectHeader(parcel);
          int field1 = 0;
          boolean field4 = false;
          // The nested FACLConfig comes from field 2 and stays null when absent.
          FACLConfig faclConfig = null;
          String field3 = null;
          String field5 = null;
          while (parcel.dataPosition() < validateObjectHeader) {
            header = parcel.readInt();
            switch (ViewCompat$Api29Impl.getFieldId(header)) {
              case 1:
                field1 = ViewCompat$Api29Impl.readInt(parcel, header);
                break;
              case 2:
                faclConfig = ViewCompat$Api29Impl.createParcelable(parcel, header, FACLConfig.CREATOR);
                break;
              case 3:
                field3 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              case 4:
                field4 = ViewCompat$Api29Impl.readBoolean(parcel, header);
                break;
              case 5:
                field5 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              default:
                ViewCompat$Api29Impl.skipUnknownField(parcel, header);
                break;
            }
          }
          ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader);
          return new FACLData(field1, faclConfig, field3, field4, field5);
        }
      case 17: {
          int validateObjectHeader = ViewCompat$Api29Impl.validateObjectHeader(parcel);
          int field1 = 0;
          String field2 = null;
          String field3 = null;
          String field4 = null;
          String field5 = null;
          String field6 = null;
          FACLData faclData = null;
          // Starts as an empty list, so an absent field 7 gives an empty list and not null, unlike
          // the lists in kinds 6, 7 and 19.
          ArrayList field7 = new ArrayList();
          while (parcel.dataPosition() < validateObjectHeader) {
            header = parcel.readInt();
            switch (ViewCompat$Api29Impl.getFieldId(header)) {
              case 1:
                field1 = ViewCompat$Api29Impl.readInt(parcel, header);
                break;
              case 2:
                field2 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              case 3:
                field3 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              case 4:
                field4 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              case 5:
                field5 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              case 6:
                field6 = ViewCompat$Api29Impl.createString(parcel, header);
                break;
              case 7:
                field7 = ViewCompat$Api29Impl.createStringList(parcel, header);
                break;
              case 8:
                // The nested FACLData stays null when field 8 is absent.
                faclData = ViewCompat$Api29Impl.createParcelable(parcel, header, FACLData.CREATOR);
                break;
              default:
                ViewCompat$Api29Impl.skipUnknownField(parcel, header);
                break;
            }
          }
          ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader);
          return new ScopeDetail(field1, field2, field3, field4, field5, field6, field7, faclData);
        }
      case 18: {
          int validateObjectHeader = ViewCompat$Api29Impl.validateObjectHeader(parcel);
          PlayLoggerContext playLoggerContext = null;
          byte[] field3 = null;
          int[] field4 = null;
          String[] field5 = null;
          int[] field6 = null;
          byte[][] field7 = null;
          // Starts as true, the only boolean in this class that does, so an absent field 8 leaves
          // it true.
          boolean field8 = true;
          ExperimentTokens[] experimentTokens = null;
          LogVerifierResultParcelable logVerifierResultParcelable = null;
          String[] field12 = null;
          int field13 = 0;
          DataCollectionIdentifierParcelable dataCollectionIdentifierParcelable = null;
          while (parcel.dataPosition() < validateObjectHeader) {
            header = parcel.readInt();
            // Ids 1 and 10 have no case and are skipped. The arrays and nested objects stay null
            // when absent, and field13 stays 0.
            switch (ViewCompat$Api29Impl.getFieldId(header)) {
              case 2:
                playLoggerContext = ViewCompat$Api29Impl.createParcelable(parcel, header, PlayLoggerContext.CREATOR);
                break;
              case 3:
                field3 = ViewCompat$Api29Impl.createByteArray(parcel, header);
                break;
              case 4:
                field4 = ViewCompat$Api29Impl.createIntArray(parcel, header);
                break;
              case 5:
                field5 = ViewCompat$Api29Impl.createStringArray(parcel, header);
                break;
              case 6:
                field6 = ViewCompat$Api29Impl.createIntArray(parcel, header);
                break;
              case 7:
                field7 = ViewCompat$Api29Impl.createByteArrayArray(parcel, header);
                break;
              case 8:
                field8 = ViewCompat$Api29Impl.readBoolean(parcel, header);
                break;
              case 9:
                // Each token is rebuilt through ExperimentTokens.CREATOR.
                experimentTokens = ViewCompat$Api29Impl.createTypedArray(parcel, header, ExperimentTokens.CREATOR);
                break;
              case 11:
                logVerifierResultParcelable = ViewCompat$Api29Impl.createParcelable(parcel, header, LogVerifierResultParcelable.CREATOR);
                break;
              case 12:
                field12 = ViewCompat$Api29Impl.createStringArray(parcel, header);
                break;
              case 13:
                field13 = ViewCompat$Api29Impl.readInt(parcel, header);
                break;
              case 14:
                dataCollectionIdentifierParcelable = ViewCompat$Api29Impl.createParcelable(parcel, header, DataCollectionIdentifierParcelable.CREATOR);
                break;
              default:
                ViewCompat$Api29Impl.skipUnknownField(parcel, header);
                break;
            }
          }
          ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader);
          return new LogEventParcelable(playLoggerContext, field3, field4, field5, field6, field7, field8, experimentTokens, logVerifierResultParcelable, field12, field13, dataCollectionIdentifierParcelable);
        }
      case 19: {
          int validateObjectHeader = ViewCompat$Api29Impl.validateObjectHeader(parcel);
          ArrayList logErrors = null;
          while (parcel.dataPosition() < validateObjectHeader) {
            header = parcel.readInt();
            switch (ViewCompat$Api29Impl.getFieldId(header)) {
              case 1:
                // The list is built with LogErrorParcelable.CREATOR and stays null if field 1 is
                // absent.
                logErrors = ViewCompat$Api29Impl.createTypedList(parcel, header, LogErrorParcelable.CREATOR);
                break;
              default:
                ViewCompat$Api29Impl.skipUnknownField(parcel, header);
                break;
            }
          }
          ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader);
          return new BatchedLogErrorParcelable(logErrors);
        }
      default: {
          int validateObjectHeader = ViewCompat$Api29Impl.validateObjectHeader(parcel);
          int field1 = 0;
          int field2 = 0;
          int field3 = 0;
          while (parcel.dataPosition() < validateObjectHeader) {
            header = parcel.readInt();
            int fieldId = ViewCompat$Api29Impl.getFieldId(header);
            // This nested if chain works as a three-way switch on ids 1, 2 and 3. Every other id
            // is skipped, so all three ints default to 0.
            if (fieldId != 1) {
              if (fieldId != 2) {
                if (fieldId != 3) {
                  ViewCompat$Api29Impl.skipUnknownField(parcel, header);
                } else {
                  field3 = ViewCompat$Api29Impl.readInt(parcel, header);
                }
              } else {
                field2 = ViewCompat$Api29Impl.readInt(parcel, header);
              }
            } else {
              field1 = ViewCompat$Api29Impl.readInt(parcel, header);
            }
          }
          ViewCompat$Api29Impl.ensureAtEnd(parcel, validateObjectHeader);
          return new DataCollectionIdentifierParcelable(field1, field2, field3);
        }
    }
  }

  @Override
  public final Object[] newArray(int size) {
    switch (kind) {
      case 0:
        return new CloudDpcJobInfo[size];
      case 1:
        return new NestedScrollView$SavedState[size];
      case 2:
        return new AuthzenBeginTxData[size];
      case 3:
        return new BrowserResolutionCookie[size];
      case 4:
        return new NotificationParams[size];
      case 5:
        return new ResolutionData[size];
      case 6:
        return new TokenData[size];
      case 7:
        return new GoogleSignInAccount[size];
      case 8:
        return new AccountInterruptControls[size];
      case 9:
        return new AccountSignInRequest[size];
      case 10:
        return new PostSignInData[size];
      case 11:
        return new AccountCredentials[size];
      case 12:
        return new AppDescription[size];
      case 13:
        return new CaptchaChallenge[size];
      case 14:
        return new CaptchaSolution[size];
      case 15:
        return new FACLConfig[size];
      case 16:
        return new FACLData[size];
      case 17:
        return new ScopeDetail[size];
      case 18:
        return new LogEventParcelable[size];
      case 19:
        return new BatchedLogErrorParcelable[size];
      default:
        // Any kind outside 0 to 19 gets a DataCollectionIdentifierParcelable array, matching
        // createFromParcel's default branch.
        return new DataCollectionIdentifierParcelable[size];
    }
  }
}

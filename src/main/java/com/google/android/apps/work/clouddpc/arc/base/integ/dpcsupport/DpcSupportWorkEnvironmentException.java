/*
 * Exception that carries an integer working-environment error code and turns it into a readable
 * name in getMessage, appended after the base Exception message.
 */
package com.google.android.apps.work.clouddpc.arc.base.integ.dpcsupport;

public class DpcSupportWorkEnvironmentException extends Exception {

    /**
     * Expected to be in 1..26; any other value is still stored and shows as null in the message.
     */
    private final int error;

    /**
     * With no cause the base message is null, so getMessage starts with the text null; for
     * example, code 20 gives "null WorkingEnvironmentCallback.Error: [CHECKIN_TIMEOUT].".
     */
    public DpcSupportWorkEnvironmentException(int error) {
        super();
        this.error = error;
    }

    /**
     * Exception(Throwable) sets the base message to the cause's toString when the cause is
     * non-null; for example, an IOException("x") with code 4 gives "java.io.IOException: x
     * WorkingEnvironmentCallback.Error: [PLAY_STORE_DOWNLOAD_TIMEOUT].".
     */
    public DpcSupportWorkEnvironmentException(int error, Throwable t) {
        super(t);
        this.error = error;
    }

    @Override
    public final String getMessage() {
        String errorName;
        switch (error) {
            case 1:
                errorName = "PLAY_STORE_NOT_FOUND";
                break;
            case 2:
                errorName = "PLAY_STORE_OUTDATED";
                break;
            case 3:
                errorName = "PLAY_STORE_DOWNLOAD_FAILED";
                break;
            case 4:
                errorName = "PLAY_STORE_DOWNLOAD_TIMEOUT";
                break;
            case 5:
                errorName = "PLAY_STORE_INSTALL_FAILED";
                break;
            case 6:
                errorName = "PLAY_STORE_SIGNATURE_MISMATCH";
                break;
            case 7:
                errorName = "PLAY_STORE_UNINSTALL_FINISHED";
                break;
            case 8:
                errorName = "PLAY_STORE_UNINSTALL_NOT_POSSIBLE";
                break;
            case 9:
                errorName = "PLAY_SERVICES_NOT_FOUND";
                break;
            case 10:
                errorName = "PLAY_SERVICES_OUTDATED";
                break;
            case 11:
                errorName = "PLAY_SERVICES_PACKAGE_UPDATE_FAILED";
                break;
            case 12:
                errorName = "PLAY_SERVICES_SESSION_NOT_FOUND";
                break;
            case 13:
                errorName = "PLAY_SERVICES_UPDATE_CONNECTION_FAILED";
                break;
            case 14:
                errorName = "PLAY_SERVICES_UPDATE_REMOTE_FAILURE";
                break;
            case 15:
                errorName = "PLAY_SERVICES_UPDATE_TIMEOUT";
                break;
            case 16:
                errorName = "PLAY_SERVICES_UPDATE_FAILED_TO_START";
                break;
            case 17:
                errorName = "FAILED_TO_CONNECT_TO_WORK_ACCOUNT_API";
                break;
            case 18:
                errorName = "ENABLE_WORK_ACCOUNT_AUTHENTICATOR_TIMEOUT";
                break;
            case 19:
                errorName = "FAILED_TO_REMOVE_ENROLLER_ACCOUNT";
                break;
            case 20:
                errorName = "CHECKIN_TIMEOUT";
                break;
            case 21:
                errorName = "CHECKIN_COMPLETE_BUT_NO_ANDROID_ID_FOUND";
                break;
            case 22:
                errorName = "FAILED_PRECONDITION";
                break;
            case 23:
                errorName = "EXCEPTION";
                break;
            case 24:
                errorName = "PLAY_STORE_SELF_UPDATE_FAILED";
                break;
            case 25:
                errorName = "PLAY_STORE_SELF_UPDATE_REQUEST_FAILED";
                break;
            case 26:
                errorName = "PLAY_STORE_INDEX_NOT_FOUND";
                break;
            // Codes outside 1..26, such as 0 or 27, fall through to here and print as [null].
            default:
                errorName = "null";
        }
        String valueOf = String.valueOf(errorName);
        // Calls super.getMessage rather than getMessage, which would recurse into this override.
        return super.getMessage() + " WorkingEnvironmentCallback.Error: [" + valueOf + "].";
    }
}

/*
 * Runs one of two blocking jobs, chosen by the variant number given at construction. Variant 0
 * reports network connectivity for a ProducerFutureHelperImpl. Any other variant signs in an
 * account from an AddArcAccount's type and auth token. That sign-in binds to the Google account
 * data service, sends a sign-in request and unbinds. A missing response or a status other than
 * "Ok" raises AccountException. Otherwise it returns the account from the token response.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.concurrent.impl;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;
import com.google.android.apps.work.clouddpc.arc.base.integ.gms.impl.GmsModule_ProvideGoogleAccountDataServiceClientFactory;
import com.google.android.apps.work.clouddpc.arc.base.util.account.AccountException;
import com.google.android.apps.work.clouddpc.arc.base.util.account.impl.AddArcAccount;
import com.google.android.gms.auth.firstparty.dataservice.AccountSignInRequest;
import com.google.android.gms.auth.firstparty.dataservice.IGoogleAccountDataService$Stub$Proxy;
import com.google.android.gms.auth.firstparty.dataservice.TokenResponse;
import com.google.android.gms.auth.firstparty.shared.AccountCredentials;
import com.google.android.gms.common.BlockingServiceConnection;
import com.google.android.gms.common.internal.GmsClientSupervisor;
import com.google.android.gms.common.internal.GmsClientSupervisor$ConnectionStatusConfig;
import com.google.android.libraries.gsa.runner.Runner$Callable;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * Variant 0 checks network connectivity for a {@link ProducerFutureHelperImpl};
 * any other variant signs in the account described by an {@link AddArcAccount}.
 */
public final class ProducerFutureHelperCallable implements Runner$Callable {
  /**
   * Only 0 is distinguished; every other value takes the account sign-in branch.
   */
  private final int variant;
  /**
   * Must be a ProducerFutureHelperImpl for variant 0 and an AddArcAccount otherwise, or the cast
   * in call() throws ClassCastException.
   */
  public final Object target;

  public ProducerFutureHelperCallable(final Object target, final int variant) {
    this.variant = variant;
    this.target = target;
  }

  @Override
  public final Object call() throws AccountException {
    switch (this.variant) {
      case 0:
        final ProducerFutureHelperImpl helper = (ProducerFutureHelperImpl) this.target;
        final Context context = helper.context;
        // Runs on whatever thread calls call(); in retryWithNetworkCheck that is the scheduler.
        return helper.networkUtils.isConnectedToNetwork(context);
      default:
        final AddArcAccount addArcAccount = (AddArcAccount) this.target;
        final String accountType = addArcAccount.accountType;
        final AccountCredentials accountCredentials = new AccountCredentials(accountType);
        // The auth token is sent as an authorization code with the "oob" redirect URI.
        accountCredentials.mAuthorizationCode = addArcAccount.authToken;
        accountCredentials.mRedirectUri = "oob";
        final AccountSignInRequest accountSignInRequest = new AccountSignInRequest();
        accountSignInRequest.accountCredentials = accountCredentials;
        // Only the exact type "com.google" sets the setup-wizard flag; for example
        // "com.google.work" leaves the field at its default.
        if ("com.google".equals(addArcAccount.accountType)) {
          accountSignInRequest.isSetupWizardInProgress = true;
        }
        final MainThreadSupport$AndroidHandlerMainThreadSupport client = ((GmsModule_ProvideGoogleAccountDataServiceClientFactory) addArcAccount.googleAccountDataServiceClientProvider).get();
        // The binding and the binder transaction run under this process's identity; the outer
        // finally restores the caller's identity even if binding throws.
        final long clearCallingIdentity = Binder.clearCallingIdentity();
        TokenResponse tokenResponse = null;
        try {
          final BlockingServiceConnection blockingServiceConnection = new BlockingServiceConnection();
          final GmsClientSupervisor instance = GmsClientSupervisor.getInstance((Context) client.MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper);
          // If binding fails, tokenResponse stays null and the null check below raises
          // AccountException.
          if (instance.bindService$ar$ds$fce53e56_0(new GmsClientSupervisor$ConnectionStatusConfig(), blockingServiceConnection).isSuccess()) {
            try {
              final IBinder service = blockingServiceConnection.getService();
              final BaseProxy proxy;
              if (service == null) {
                proxy = null;
              } else {
                // A same-process binder returns its local interface, which is used directly;
                // otherwise the binder is wrapped in a new proxy.
                final IInterface localInterface = service.queryLocalInterface("com.google.android.gms.auth.firstparty.dataservice.IGoogleAccountDataService");
                if (localInterface instanceof IGoogleAccountDataService$Stub$Proxy) {
                  proxy = (IGoogleAccountDataService$Stub$Proxy) localInterface;
                } else {
                  proxy = new IGoogleAccountDataService$Stub$Proxy(service);
                }
              }
              final Parcel obtainAndWriteInterfaceToken = proxy.obtainAndWriteInterfaceToken();
              Codecs.writeParcelable(obtainAndWriteInterfaceToken, accountSignInRequest);
              // Sends the request parcel and reads the reply, turning a remote-side exception into
              // a thrown RemoteException.
              final Parcel transactAndReadException = proxy.transactAndReadException(9, obtainAndWriteInterfaceToken);
              tokenResponse = (TokenResponse) Codecs.createParcelable(transactAndReadException, TokenResponse.CREATOR);
              transactAndReadException.recycle();
            }
            catch (InterruptedException ex) {
              // Interruption and remote errors are only logged here; they leave tokenResponse
              // null, so they surface as the "signin response is null" AccountException.
              Log.w("GoogleAccountDataClient", "[GoogleAccountDataServiceClient] Interrupted when getting service.", ex);
            }
            catch (RemoteException ex2) {
              Log.w("GoogleAccountDataClient", "[GoogleAccountDataServiceClient] RemoteException when executing call.", ex2);
            }
            finally {
              // Runs for every successful bind, whether the call succeeded or threw.
              instance.unbindService$ar$ds$ccba66f6_0(blockingServiceConnection);
            }
          }
        }
        finally {
          Binder.restoreCallingIdentity(clearCallingIdentity);
        }
        if (tokenResponse == null) {
          throw new AccountException("Failed to add account, signin response is null", 0);
        }
        // Only the exact gaia error code "Ok" counts as success; any other status, including a
        // null code, falls through to the exception.
        if ("Ok".equals(tokenResponse.getStatus().gaiaErrorCode)) {
          AddArcAccount.logger.d("Added account successfully");
          return tokenResponse.account;
        }
        // String.valueOf turns a null status into the text "null" instead of throwing.
        throw new AccountException("Failed to add account, status: ".concat(String.valueOf(String.valueOf(tokenResponse.getStatus()))), 0);
    }
  }
}

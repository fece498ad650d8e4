// Stand-in (stubs/) for Chrome's side of the ARC bridge: the bridge host and its policy, kiosk and reporting hosts.
package org.chromium.arc.bridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import org.chromium.arc.mojom.ArcBridgeHost;
import org.chromium.arc.mojom.EnterpriseReportingHost;
import org.chromium.arc.mojom.EnterpriseReportingInstance;
import org.chromium.arc.mojom.KioskHost;
import org.chromium.arc.mojom.KioskInstance;
import org.chromium.arc.mojom.PolicyHost;
import org.chromium.arc.mojom.PolicyInstance;
import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.system.MojoException;
import org.chromium.mojo_base.mojom.Time;

/**
 * Chrome's bridge host, in process. It answers getPolicies with the JSON set by {@link
 * #setPolicies}, keeps in order everything the app sends to Chrome ({@link #sent()}), and lets a
 * run or test call the instances the app registered. All calls cross on the Mojo thread.
 */
public final class ArcBridgeHostImpl implements ArcBridgeHost {
  /** One message the app sent to Chrome: the method and its arguments. */
  public record Sent(String method, List<Object> args) {
    @Override
    public String toString() {
      StringBuilder line = new StringBuilder(method);
      for (Object arg : args) {
        line.append(' ').append(arg);
      }
      return line.toString();
    }
  }

  public static final int DEFAULT_POLICY_HOST_VERSION = 7;
  public static final int DEFAULT_KIOSK_HOST_VERSION = 0;
  public static final int DEFAULT_REPORTING_HOST_VERSION = 0;

  private final ArcBridgeSupport bridge;
  private final List<Sent> sent = new CopyOnWriteArrayList<>();
  private volatile String policies = "";
  private final Connection<PolicyInstance> policy = new Connection<>(DEFAULT_POLICY_HOST_VERSION);
  private final Connection<KioskInstance> kiosk = new Connection<>(DEFAULT_KIOSK_HOST_VERSION);
  private final Connection<EnterpriseReportingInstance> reporting =
      new Connection<>(DEFAULT_REPORTING_HOST_VERSION);

  ArcBridgeHostImpl(ArcBridgeSupport bridge) {
    this.bridge = bridge;
  }

  // ArcBridgeHost: the app hands over its instances; Chrome initialises each with its host.

  @Override
  public void onPolicyInstanceReady(PolicyInstance instance) {
    policy.connect(instance, new PolicyHostImpl(), instance::init);
  }

  @Override
  public void onKioskInstanceReady(KioskInstance instance) {
    kiosk.connect(instance, new KioskHostImpl(), instance::init);
  }

  @Override
  public void onEnterpriseReportingInstanceReady(EnterpriseReportingInstance instance) {
    reporting.connect(instance, new ReportingHostImpl(), instance::init);
  }

  // What a run or test sets and reads.

  /** The policy JSON that getPolicies answers; null means none (answered as ""). */
  public void setPolicies(String json) {
    policies = json == null ? "" : json;
  }

  public void setHostVersions(int policyHost, int kioskHost, int reportingHost) {
    policy.hostVersion = policyHost;
    kiosk.hostVersion = kioskHost;
    reporting.hostVersion = reportingHost;
  }

  /** Everything the app sent to Chrome so far, oldest first. */
  public List<Sent> sent() {
    return List.copyOf(sent);
  }

  /** Forgets what was sent, the policy, the versions and the app's instances. */
  public void reset() {
    sent.clear();
    policies = "";
    bridge.setBridgeVersion(ArcBridgeSupport.DEFAULT_BRIDGE_VERSION);
    setHostVersions(DEFAULT_POLICY_HOST_VERSION, DEFAULT_KIOSK_HOST_VERSION,
        DEFAULT_REPORTING_HOST_VERSION);
    policy.drop();
    kiosk.drop();
    reporting.drop();
  }

  /** Completes with the app's policy instance once it has been initialised. */
  public CompletableFuture<PolicyInstance> policyInstance() {
    return policy.ready;
  }

  public CompletableFuture<KioskInstance> kioskInstance() {
    return kiosk.ready;
  }

  public CompletableFuture<EnterpriseReportingInstance> reportingInstance() {
    return reporting.ready;
  }

  /** Tells the app that the policy changed (once its policy instance is ready). */
  public void notifyPolicyUpdated() {
    policy.call(PolicyInstance::onPolicyUpdated);
  }

  /** Sends a remote command; completes with the app's answer (1 = failure, 2 = success). */
  public CompletableFuture<Integer> sendCommand(String command) {
    CompletableFuture<Integer> result = new CompletableFuture<>();
    policy.call(instance -> instance.onCommandReceived(command, answer -> {
      record("commandResult", answer);
      result.complete(answer);
    }));
    return result;
  }

  /** Asks the app for a status report; completes with the JSON it answers. */
  public CompletableFuture<String> requestStatus() {
    CompletableFuture<String> result = new CompletableFuture<>();
    reporting.call(instance -> instance.getStatus(status -> {
      record("status", status);
      result.complete(status);
    }));
    return result;
  }

  /** Breaks every connection: each instance gets onConnectionError and must ask again. */
  public void connectionError(String reason) {
    policy.fail(reason);
    kiosk.fail(reason);
    reporting.fail(reason);
  }

  /** Closes every connection: each instance gets close. */
  public void closeConnections() {
    policy.close();
    kiosk.close();
    reporting.close();
  }

  private void record(String method, Object... args) {
    sent.add(new Sent(method, Collections.unmodifiableList(new ArrayList<>(Arrays.asList(args)))));
  }

  /** How Chrome initialises an instance: with its host and a callback for when it is set up. */
  private interface Init {
    void init(Interface host, Callbacks.Callback0 callback);
  }

  /** One interface's connection: the app's instance and Chrome's version of the host. */
  private final class Connection<I extends Interface> {
    volatile int hostVersion;
    volatile I instance;
    volatile HostProxy host;
    volatile CompletableFuture<I> ready = new CompletableFuture<>();

    Connection(int hostVersion) {
      this.hostVersion = hostVersion;
    }

    void connect(I newInstance, HostProxy newHost, Init init) {
      CompletableFuture<I> newReady = ready.isDone() ? new CompletableFuture<>() : ready;
      if (host != null) {
        host.closed = true; // Chrome keeps one connection per interface: the newest.
      }
      instance = newInstance;
      host = newHost;
      ready = newReady;
      bridge.post(() -> init.init(newHost, () -> newReady.complete(newInstance)));
    }

    /** Calls the instance on the Mojo thread once it is ready. */
    void call(Consumer<I> call) {
      ready.thenAccept(readyInstance -> bridge.post(() -> call.accept(readyInstance)));
    }

    /** Ends the connection: Chrome's host drops later calls, as a closed pipe does. */
    I take() {
      I taken = instance;
      instance = null;
      if (host != null) {
        host.closed = true;
        host = null;
      }
      if (ready.isDone()) {
        ready = new CompletableFuture<>();
      }
      return taken;
    }

    void drop() {
      take();
      ready = new CompletableFuture<>();
    }

    void fail(String reason) {
      I taken = take();
      if (taken != null) {
        bridge.post(() -> taken.onConnectionError(new MojoException(reason)));
      }
    }

    void close() {
      I taken = take();
      if (taken != null) {
        bridge.post(taken::close);
      }
    }

    /** The proxy handler of Chrome's host: answers its version on the Mojo thread. */
    Interface.Proxy.Handler handler() {
      return callback -> bridge.post(() -> callback.call(hostVersion));
    }
  }

  /**
   * Base of Chrome's hosts: the proxy the app holds. Once its connection has ended, calls through
   * it are dropped; closing it ends the connection.
   */
  private abstract static class HostProxy implements Interface.Proxy {
    private final Interface.Proxy.Handler handler;
    private final Runnable drop;
    volatile boolean closed;

    HostProxy(Connection<?> connection) {
      this.handler = connection.handler();
      this.drop = connection::take;
    }

    @Override
    public Interface.Proxy.Handler getProxyHandler() {
      return handler;
    }

    @Override
    public void close() {
      if (!closed) {
        drop.run();
      }
    }

    @Override
    public void onConnectionError(MojoException e) {
      close();
    }
  }

  private final class PolicyHostImpl extends HostProxy implements PolicyHost {
    PolicyHostImpl() {
      super(policy);
    }

    @Override
    public void getPolicies(GetPoliciesResponse callback) {
      if (closed) {
        return;
      }
      callback.call(policies);
    }

    @Override
    public void reportCompliance(String request, ReportComplianceResponse callback) {
      if (closed) {
        return;
      }
      record("reportCompliance", request);
      callback.call("");
    }

    @Override
    public void reportDpcVersion(String version) {
      if (closed) {
        return;
      }
      record("reportDpcVersion", version);
    }

    @Override
    public void reportPlayStoreLocalPolicySet(Time time, String[] packageNames) {
      if (closed) {
        return;
      }
      record("reportPlayStoreLocalPolicySet", time,
          new ArrayList<>(Arrays.asList(packageNames)));
    }
  }

  private final class KioskHostImpl extends HostProxy implements KioskHost {
    KioskHostImpl() {
      super(kiosk);
    }

    @Override
    public void onMaintenanceSessionCreated(int sessionId) {
      if (closed) {
        return;
      }
      record("onMaintenanceSessionCreated", sessionId);
    }

    @Override
    public void onMaintenanceSessionFinished(int sessionId, boolean success) {
      if (closed) {
        return;
      }
      record("onMaintenanceSessionFinished", sessionId, success);
    }
  }

  private final class ReportingHostImpl extends HostProxy implements EnterpriseReportingHost {
    ReportingHostImpl() {
      super(reporting);
    }

    @Override
    public void reportCloudDpcOperationTime(long timeMs, int operation, boolean success) {
      if (closed) {
        return;
      }
      record("reportCloudDpcOperationTime", timeMs, operation, success);
    }
  }
}

// Stand-in (stubs/) for androidx.savedstate.internal.SavedStateRegistryImpl: the app only passes it on as a type; no member is called.
package androidx.savedstate.internal;

public final class SavedStateRegistryImpl {
  private SavedStateRegistryImpl() {}
}

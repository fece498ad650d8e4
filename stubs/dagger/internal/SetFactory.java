// Stand-in (stubs/) for Dagger's SetFactory: only the members this app calls.
package dagger.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Provides a set built anew on each get() from single-element and collection contributions. */
public final class SetFactory<T> implements Factory<Set<T>> {
  private final List<javax.inject.Provider<T>> individualProviders;
  private final List<javax.inject.Provider<Collection<T>>> collectionProviders;

  private SetFactory(List<javax.inject.Provider<T>> individual,
      List<javax.inject.Provider<Collection<T>>> collections) {
    this.individualProviders = individual;
    this.collectionProviders = collections;
  }

  public static <T> Builder<T> builder(int individualProviderSize, int collectionProviderSize) {
    return new Builder<T>(individualProviderSize, collectionProviderSize);
  }

  /** Fails with NullPointerException if a contribution is null, as Dagger's set bindings do. */
  @Override
  public Set<T> get() {
    Set<T> result = new LinkedHashSet<>();
    for (javax.inject.Provider<T> provider : individualProviders) {
      T element = provider.get();
      if (element == null) {
        throw new NullPointerException("a null element was contributed to a set");
      }
      result.add(element);
    }
    for (javax.inject.Provider<Collection<T>> provider : collectionProviders) {
      for (T element : provider.get()) {
        if (element == null) {
          throw new NullPointerException("a null element was contributed to a set");
        }
        result.add(element);
      }
    }
    return Collections.unmodifiableSet(result);
  }

  /** Collects the contributions of one set binding. */
  public static final class Builder<T> {
    private final List<javax.inject.Provider<T>> individual;
    private final List<javax.inject.Provider<Collection<T>>> collections;

    private Builder(int individualSize, int collectionSize) {
      individual = new ArrayList<>(individualSize);
      collections = new ArrayList<>(collectionSize);
    }

    @SuppressWarnings("unchecked")
    public Builder<T> addProvider(javax.inject.Provider<? extends T> provider) {
      individual.add((javax.inject.Provider<T>) provider);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder<T> addCollectionProvider(
        javax.inject.Provider<? extends Collection<? extends T>> provider) {
      collections.add((javax.inject.Provider<Collection<T>>) (javax.inject.Provider<?>) provider);
      return this;
    }

    public SetFactory<T> build() {
      return new SetFactory<T>(new ArrayList<>(individual), new ArrayList<>(collections));
    }
  }
}

// Stand-in (stubs/) for Dagger's ProducerToken: only the members this app calls.
package dagger.producers.monitoring;

import java.util.Objects;

/** Names one producer (by its factory class) for monitors. */
public final class ProducerToken {
  private final Class<?> classToken;

  public ProducerToken(Class<?> classToken) {
    this.classToken = Objects.requireNonNull(classToken);
  }

  public static ProducerToken create(Class<?> classToken) {
    return new ProducerToken(classToken);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ProducerToken && ((ProducerToken) o).classToken == classToken;
  }

  @Override
  public int hashCode() {
    return classToken.hashCode();
  }

  @Override
  public String toString() {
    return classToken.getCanonicalName() != null ? classToken.getCanonicalName() : classToken.getName();
  }
}

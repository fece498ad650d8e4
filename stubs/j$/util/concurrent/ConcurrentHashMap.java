// Stand-in (stubs/) for the desugared java.util.concurrent.ConcurrentHashMap (j$.util.concurrent.ConcurrentHashMap): the java.util one under this name.
package j$.util.concurrent;

public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {
  public ConcurrentHashMap() {}
}

/*
 * Java class whose behavior comes from Clojure functions in the namespace pelmera.example.tfidf.
 * Initializing the class loads that namespace, and each of main, equals, toString, hashCode and
 * clone then looks up a dash-prefixed var on every call, invoking its function when bound and
 * non-null and otherwise falling back to Object's behavior, except main, which throws.
 */
package pelmera.example;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public class tfidf
  {
    /**
     * Vars are interned without values and receive functions only if the loaded namespace defines
     * them.
     */
    private static final Var mainVar = Var.internPrivate("pelmera.example.tfidf", "-main");
    private static final Var equalsVar = Var.internPrivate("pelmera.example.tfidf", "-equals");
    private static final Var toStringVar = Var.internPrivate("pelmera.example.tfidf", "-toString");
    private static final Var hashCodeVar = Var.internPrivate("pelmera.example.tfidf", "-hashCode");
    private static final Var cloneVar = Var.internPrivate("pelmera.example.tfidf", "-clone");

    /**
     * Runs once at class initialization, before any method can look up a var.
     */
    static
      {
        ((IFn) RT.var("clojure.core", "load")).invoke("/pelmera/example/tfidf");
      }

    public Object clone()
      {
        try
          {
            final Object fn = cloneVar.isBound() ? cloneVar.get() : null;
            return (null != fn) ? ((IFn) fn).invoke(this) : super.clone();
          }
        catch (Throwable thr)
          {
            // Rethrows any Throwable, checked ones included, unchanged without declaring it.
            throw sneakyThrow(thr);
          }
      }

    public int hashCode()
      {
        final Object fn = hashCodeVar.isBound() ? hashCodeVar.get() : null;
        // The function must return a Number; intValue narrows a long to int.
        return (null != fn) ? (((Number) ((IFn) fn).invoke(this)).intValue()) : super.hashCode();
      }


    public String toString()
      {
        final Object fn = toStringVar.isBound() ? toStringVar.get() : null;
        return (null != fn) ? ((String) ((IFn) fn).invoke(this)) : super.toString();
      }


    public boolean equals(Object obj)
      {
        final Object fn = equalsVar.isBound() ? equalsVar.get() : null;
        return (null != fn) ? (((Boolean) ((IFn) fn).invoke(this, obj))) : super.equals(obj);
      }

    public static void main(String[] args)
      {
        final Object fn = mainVar.isBound() ? mainVar.get() : null;
        if (null != fn)
          {
            ((IFn) fn).applyTo(RT.seq(args));
          }
        else
          {
            throw new UnsupportedOperationException("pelmera.example.tfidf/-main not defined");
          }
      }
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
      {
        // mask a checked Exception thrown at runtime as an unchecked RuntimeException
        // the compiler isn't going to complain at this point, since throws <T extends Throwable>
        // will look like a RuntimeException to it
        throw (T) throwable;
      }


  }

/*
 * Runs tfidf.main end to end and checks its tab-separated output of source, term and weight, given
 * to four decimals. Files named as arguments are each weighed as one document, and with no
 * arguments each line of standard input is one document numbered from 1.
 */
package pelmera.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import clojure.lang.RT;
import clojure.lang.Var;
import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;
import org.junit.Test;

public class tfidfTest
  {
    /** Runs tfidf.main with *in* and *out* bound on this thread, since Clojure binds them once. */
    private static String run(String in, String... args)
      {
        final StringWriter out = new StringWriter();
        // Popping in finally keeps a throwing main from leaving these bindings on the test thread.
        Var.pushThreadBindings(RT.map(RT.OUT, out, RT.IN, new StringReader(in)));
        try
          {
            tfidf.main(args);
          }
        finally
          {
            Var.popThreadBindings();
          }
        return out.toString();
      }

    private static String file(String text) throws Exception
      {
        final File f = File.createTempFile("doc", ".txt");
        f.deleteOnExit();
        Files.writeString(f.toPath(), text);
        return f.getPath();
      }

    @Test
    public void weighsTheTermsOfFiles() throws Exception
      {
        final String a = file("sat cat The"), b = file("the dog");
        // Term frequency times the log of the document ratio: cat is 1 of 3 terms, so
        // 1/3·ln(2/1)=0.2310; "The" folds to the, which both files hold, giving ln(2/2)=0.
        assertEquals(a + "\tcat\t0.2310\n" + a + "\tsat\t0.2310\n" + a + "\tthe\t0.0000\n"
            + b + "\tdog\t0.3466\n" + b + "\tthe\t0.0000\n", run("", a, b));
      }

    @Test
    public void weighsEachLineOfStandardInput()
      {
        assertEquals("1\tdog\t0.3662\n1\tcat\t0.2703\n3\tcat\t0.4055\n", run("Cat cat dog\n\ncat\n"));
      }

    @Test
    public void fallsBackToObjectMethods()
      {
        final tfidf t = new tfidf();
        // These asserts expect Object's identity-based defaults to stay in place.
        assertEquals(tfidf.class.getName() + "@" + Integer.toHexString(t.hashCode()), t.toString());
        assertTrue(t.equals(t));
        assertFalse(t.equals(new tfidf()));
        assertThrows(CloneNotSupportedException.class, t::clone);
      }
  }

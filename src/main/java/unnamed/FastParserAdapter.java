/*
 * A parser callback that hands the parser and reader to FastParser.p and returns its result,
 * letting its exceptions propagate.
 */
package unnamed;

import com.google.android.gms.common.server.response.FastParser;

import java.io.BufferedReader;
import java.io.IOException;

public final class FastParserAdapter implements FastParser.a {
  @Override
  public final Object a(FastParser parser, BufferedReader reader) throws FastParser.ParseException, IOException {
    return FastParser.p(parser, reader);
  }
}

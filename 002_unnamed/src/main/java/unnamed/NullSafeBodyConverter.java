/*
 * Retrofit response-body converter that returns null for a body whose declared length is zero and
 * otherwise passes the body to the wrapped converter.
 */
package unnamed;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

class NullSafeBodyConverter implements Converter {
    final NullOnEmptyConverterFactory outer;
    final Converter delegate;

    public NullSafeBodyConverter(NullOnEmptyConverterFactory pOuter, Converter pDelegate) {
        super();
        this.outer = pOuter;
        this.delegate = pDelegate;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        ResponseBody responseBody = (ResponseBody)value;
        // OkHttp reports -1 for an unknown length, which is not 0, so such bodies still reach the
        // delegate.
        if (responseBody.contentLength() == 0L) {
            return null;
        } else {
            return this.delegate.convert(responseBody);
        }
    }
}

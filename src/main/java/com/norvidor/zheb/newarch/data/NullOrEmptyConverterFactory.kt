package com.norvidor.zheb.newarch.data

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class NullOrEmptyConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // The delegate is the next converter registered after this factory, so this factory must
        // be added before the real one.
        val delegate: Converter<ResponseBody, Any> =
            retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        // An empty body is never handed to the delegate; it yields null as the body.
        return Converter<ResponseBody, Any?> { body ->
            if (body.contentLength() == 0L) null
            else delegate.convert(body)
        }
    }
}

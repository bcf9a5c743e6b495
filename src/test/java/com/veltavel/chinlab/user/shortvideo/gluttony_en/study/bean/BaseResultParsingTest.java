/*
 * Parses a sample fan-list reply with Retrofit's GsonConverterFactory, as RetrofitClient does, so
 * the field names of BaseResult and FansListBean are checked against the JSON keys. The converter
 * is built for the full generic type taken from a TypeToken. It is fed a ResponseBody, and then
 * the envelope and the first row are read back.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import static org.junit.Assert.assertEquals;

import com.google.gson.reflect.TypeToken;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/** A backend answer read the way RetrofitClient's Gson converter reads it for ApiService. */
@RunWith(RobolectricTestRunner.class)
public class BaseResultParsingTest {

    @Test
    public void fanListAnswerArrivesWithEnvelopeAndRows() throws Exception {
        String json = "{\"state\":0,\"message\":\"ok\",\"nowtime\":\"1700000000\",\"data\":{\"result\":["
                + "{\"user_id\":\"12\",\"user_image\":\"avatar/12.png\",\"user_nikename\":\"Ann\","
                + "\"follow_time\":1699999000,\"user_per\":2,\"user_type\":1}]}}";
        // The factory returns an untyped converter, and the cast matches the TypeToken's type. The
        // Retrofit argument is null because the Gson factory does not use it.
        @SuppressWarnings("unchecked")
        Converter<ResponseBody, BaseResult<FansListBean>> converter = (Converter<ResponseBody, BaseResult<FansListBean>>)
                GsonConverterFactory.create().responseBodyConverter(
                        new TypeToken<BaseResult<FansListBean>>() {}.getType(), new Annotation[0], null);

        BaseResult<FansListBean> result = converter.convert(
                ResponseBody.create(MediaType.parse("application/json"), json));

        assertEquals(0, result.getState());
        // nowtime stays a string because the JSON carries it in quotes.
        assertEquals("1700000000", result.getNowtime());
        FansListBean.ResultBean fan = result.getData().getResult().get(0);
        assertEquals("12", fan.getUser_id());
        assertEquals("Ann", fan.getUser_nikename());
        // follow_time is compared as a long, so the bean must read the number whole.
        assertEquals(1699999000L, fan.getFollow_time());
        assertEquals(2, fan.getUser_per());
    }
}

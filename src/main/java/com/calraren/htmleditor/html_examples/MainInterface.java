/*
 * Declares a Retrofit GET on fetch.php whose six arguments become query parameters and whose body
 * is returned as a String.
 */
package com.calraren.htmleditor.html_examples;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MainInterface {
    @GET("fetch.php")
    Call<String> STRING_CALL(@Query("page") int page, @Query("start") int start, @Query("limit") int limit, @Query("project_id") int project_id, @Query("q") String q, @Query("cookie_id") String cookie_id);
}

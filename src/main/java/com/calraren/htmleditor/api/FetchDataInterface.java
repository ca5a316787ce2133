/*
 * Retrofit endpoint fetch.php: raw string body, paged by start and limit, filtered by query and
 * user id.
 */
package com.calraren.htmleditor.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FetchDataInterface {
    @GET("fetch.php")
    Call<String> STRING_CALL(@Query("start") int start, @Query("limit") int limit, @Query("query") String search_text, @Query("user_id") String user_id);
}

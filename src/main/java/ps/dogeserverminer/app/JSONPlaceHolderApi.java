/*
 * Declares the Retrofit endpoints for the server scripts that manage accounts, bonuses, boosters,
 * quests and transactions. Retrofit generates the implementation from these annotations. Account
 * and update calls return Call objects that the caller must execute or enqueue. Transaction calls
 * return RxJava Single values, which send nothing until subscribed. Form posts send their
 * arguments as url-encoded fields and GET calls send them as query parameters. Paths are relative
 * and resolve against the base URL of the Retrofit instance that creates this interface.
 */
package ps.dogeserverminer.app;

import io.reactivex.rxjava3.core.Single;

import ps.dogeserverminer.app.models.Transactions;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface JSONPlaceHolderApi {

	/**
	 * Looks up one user record by referral code, id and name and decodes the reply into UserModel.
	 */
	@GET("doge_server_mining/get_user_updated_v2.php")
	Call<UserModel> getReferals(@Query("REF_CODE") String refCode, @Query("ID") String id, @Query("NAME") String name);
   /**
    * Most updates send REF_CODE as a String, but add and updateValue below take it as an int, so
    * callers must pass the matching type.
    */
   @FormUrlEncoded
   @POST("doge_server_mining/update.php")
   Call<Post> updateReferals(@Field("REF_CODE") String refCode);
   
   @FormUrlEncoded
   @POST("doge_server_mining/update_ten.php")
   Call<Post> updateTen(@Field("REF_CODE") String refCode, @Field("TEN") int ten);
   
   @FormUrlEncoded
   @POST("doge_server_mining/update_ref_payed.php")
   Call<Post> updateRefPayed(@Field("REF_CODE") String refCode, @Field("REF_PAYED") int refPayed);
   
   @FormUrlEncoded
   @POST("doge_server_mining/update_boost_updated.php")
   Call<Post> updateBooster(@Field("REF_CODE") String refCode);
   
   @FormUrlEncoded
   @POST("doge_server_mining/update_boost24_updated.php")
   Call<Post> updateBooster24(@Field("REF_CODE") String refCode);
   
   @FormUrlEncoded
   @POST("doge_server_mining/update_boost_level.php")
   Call<Post> updateBoostLevel(@Field("REF_CODE") String refCode, @Field("BONUS_TIMER") int bonusTimer, @Field("POWER") int power);
   
   @FormUrlEncoded
   @POST("doge_server_mining/update_boost6_updated.php")
   Call<Post> updateBooster6(@Field("REF_CODE") String refCode);

   @FormUrlEncoded
   @POST("doge_server_mining/update_bonus.php")
   Call<Post> updateBonus(@Field("REF_CODE") String refCode);
   
   @FormUrlEncoded
   @POST("doge_server_mining/update_daily.php")
   Call<Post> updateDaily(@Field("REF_CODE") String refCode);
   
   @FormUrlEncoded
   @POST("doge_server_mining/update_quest.php")
   Call<Post> updateQuest(@Field("REF_CODE") String refCode, @Field("QUEST") String quest);
   
   /**
    * Creates an account record from its id, numeric referral code, starting value and name.
    */
   @FormUrlEncoded
   @POST("doge_server_mining/add.php")
   Call<Post> add(@Field("ID") String id, @Field("REF_CODE") int refCode, @Field("VALUE") long value,@Field("NAME") String name);

   @FormUrlEncoded
   @POST("doge_server_mining/update_value.php")
   Call<Post> updateValue(@Field("REF_CODE") int refCode, @Field("VALUE") long value);
   
   @FormUrlEncoded
   @POST("doge_server_mining/update_value_ten.php")
   Call<Post> update10(@Field("REF_CODE") String refCode);
		
	@FormUrlEncoded // inform retrofit this a is a form
    @POST("doge_server_mining/update_entered_code.php")
    Call<Post> updateEnteredCode(@Field("REF_CODE") String refCode, @Field("ENTERED_CODE") String enteredCode);

	/**
	 * The Single is cold: each subscription makes its own request, and none is made without one.
	 */
	@GET("doge_server_mining/get_transactions.php")
	Single<Transactions> getTransactions(@Query("ID") String id);

	@FormUrlEncoded // inform retrofit this a is a form
	@POST("doge_server_mining/add_transaction.php")
	Single<Transactions> addTransaction(@Field("ID") String id, @Field("VALUE") long value);

	@FormUrlEncoded // inform retrofit this a is a form
	@POST("doge_server_mining/update_value_tranzaction.php")
	Single<Transactions> updateTransaction(@Field("TRANZACTION_ID") int tranzactionId, @Field("STATUS") int status);

	/**
	 * Overloads updateTransaction. Java picks this version when the second argument is a String
	 * (MESSAGE) and the one above when it is an int (STATUS).
	 */
	@FormUrlEncoded
	@POST("doge_server_mining/update_value_tranzaction_appelation.php")
	Single<Transactions> updateTransaction(@Field("TRANZACTION_ID") int tranzactionId,
			@Field("MESSAGE") String message);

}

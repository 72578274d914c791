/*
 * Declares the Retrofit HTTP endpoints the app calls: model, topic, banner and exercise reads,
 * topic posting, liking and commenting, SMS codes, registration, login, profile and phone changes,
 * feedback, logoff, version lookup and storage credentials. Most methods are suspend functions
 * that return the converted body directly, so callers run them in a coroutine and receive HTTP
 * failures as thrown exceptions. The two storage methods instead return a Call, which the caller
 * must execute or enqueue. Write and action endpoints return a raw ResponseBody and leave parsing
 * to the caller. The instance comes from the apiService property, built by ApiClient.
 */
package cn.garberio.jiekun.network

import cn.garberio.jiekun.bean.AliOssBean
import cn.garberio.jiekun.bean.BannerBean
import cn.garberio.jiekun.bean.ExerciseBean
import cn.garberio.jiekun.bean.ExerciseDataBean
import cn.garberio.jiekun.bean.ModelBean
import cn.garberio.jiekun.bean.TopicBean
import cn.garberio.jiekun.bean.UserInfoBean
import cn.garberio.jiekun.bean.body.ExerciseForm
import cn.garberio.jiekun.bean.body.RequestForm
import cn.garberio.jiekun.core.obs.HuaweiObsBean
import cn.garberio.tangram.core.bean.VersionBean

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

	/**
	 * model列表
	 */
	@GET("v1/models")
	suspend fun getModels(@Query("offset") offset: Int, @Query("limit") limit: Int): List<ModelBean>?


	/**
	 * model详情
	 */
	@GET("v1/models/{id}")
	suspend fun getModelDetails(@Path("id") id: Long): ModelBean?


	/**
	 * topic列表
	 */
	@GET("v1/topics")
	suspend fun getTopics(@Query("offset") offset: Int, @Query("limit") limit: Int): List<TopicBean>?


	/**
	 * topic 详情
	 */
	@GET("v1/topics/{topicId}")
	suspend fun getTopicsDetails(@Path("topicId") topicId: Long): TopicBean?


	/**
	 * 创建 topic
	 */
	@FormUrlEncoded
	@POST("v1/topics")
	suspend fun createTopics(@Field("userId") userId: Long, @Field("text") text: String, @Field("imgs") imgs: String): ResponseBody?


	/**
	 * 点赞
	 */
	@POST("v1/topics/{topicId}/like")
	suspend fun likeTopic(@Path("topicId") topicId: Long): ResponseBody?

	/**
	 * 评论
	 */
	@FormUrlEncoded
	@POST("v1/topics/{topicId}/comment")
	suspend fun commentTopic(@Path("topicId") topicId: Long, @Field("userId") userId: Long, @Field("commentId") commentId: Long, @Field("content") content: String): ResponseBody?

	/**
	 * 动作
	 */
	@POST("v1/gateway")
	suspend fun action(@Body form: RequestForm): ResponseBody?

	/**
	 * 发送验证码
	 */
	@FormUrlEncoded
	@POST("v1/sms/send")
	suspend fun sendSms(@Field("phone") phone: String, @Field("smsType") smsType: Int): ResponseBody?

	/**
	 * 验证验证码
	 */
	@FormUrlEncoded
	@POST("v1/sms/valid")
	suspend fun validSms(@Field("phone") phone: String, @Field("code") code: String): ResponseBody?

	/**
	 * 反馈
	 */
	@FormUrlEncoded
	@POST("v1/feedbacks")
	suspend fun feedback(@Field("content") message: String, @Field("userId") userId: Long): ResponseBody?

	/**
	 * 注销
	 */
	@POST("v1/users/{userId}/logoff")
	suspend fun deleteUser(@Path("userId") userId: Long): ResponseBody?

	/**
	 * 查询版本
	 */
	@GET("v1/appVersion/{appType}")
	suspend fun queryAppVersion(@Path("appType") appType: Int): VersionBean?

	/**
	 * 使用密码注册
	 */
	@FormUrlEncoded
	@POST("v1/users/regByPwd")
	suspend fun regByPwd(@Field("phone") phone: String, @Field("password") password: String, @Field("code") code: String, @Field("inviteCode") inviteCode: String? = null
	                     , @Field("device") device: String? = null, @Field("platform") platform: Int? = null): UserInfoBean?

	/**
	 * 使用验证码登录
	 */
	@FormUrlEncoded
	@POST("v1/users/loginByPhone")
	suspend fun loginByPhone(@Field("phone") phone:String,@Field("code") code: String,@Field("inviteCode") inviteCode: String?=null
	                         ,@Field("device") device: String? = null,@Field("platform") platform: Int?=null): UserInfoBean?

	/**
	 * 使用密码登录
	 */
	@FormUrlEncoded
	@POST("v1/users/loginByPwd")
	suspend fun loginByPwd(@Field("phone") phone:String,@Field("password") password: String,@Field("device") device: String? = null
	                       ,@Field("platform") platform: Int?=null): UserInfoBean?

	/**
	 * 忘记密码
	 */
	@FormUrlEncoded
	@POST("v1/users/forgot")
	suspend fun forgot(@Field("phone") phone:String,@Field("password") password: String,@Field("code") code: String): ResponseBody?

	/**
	 * 修改用户信息
	 */
	@FormUrlEncoded
	@POST("v1/users/{userId}/profile")
	suspend fun profile(@Path("userId") userId: Long, @Field("nickname") nickname: String? = null, @Field("avatar") avatar: String? = null, @Field("gender") gender: Int? = null, @Field("birthday") birthday: Long? = null): ResponseBody?

	/**
	 * 修改用户手机
	 */
	@FormUrlEncoded
	@POST("v1/users/{userId}/changePhone")
	suspend fun changePhone(@Path("userId") userId: Long, @Field("phone") newPhone: String, @Field("code") code: String): ResponseBody?

	/**
	 * 创建练习记录
	 */
	@POST("v1/exercises")
	suspend fun createExercises(@Body form: ExerciseForm): ResponseBody?

	/**
	 * 首页 Banner
	 */
	@GET("v1/banners")
	suspend fun getBanners(@Query("position") position: Int): List<BannerBean>?

	/**
	 * 练习数据 查询
	 */
	@GET("v1/exercises/data")
	suspend fun getExerciseData(): ExerciseDataBean

	/**
	 * 练习列表 查询
	 */
	@GET("v1/exercises")
	suspend fun getExercises(@Query("offset") offset: Int, @Query("limit") limit: Int): List<ExerciseBean>

	/**
	 * 获取oss token
	 */
	@GET("v1/storage/img")
	fun uploadToken(): Call<AliOssBean>?

	/**
	 * 获取华为oss 信息
	 */
	@GET("v1/huawei/obs/img")
	fun storageImg(): Call<HuaweiObsBean>?

}

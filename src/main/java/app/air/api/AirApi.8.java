package app.air.api;

import annotation.Required;

import com.google.gson.JsonObject;
import com.pritarel.smarthome.core.bean.CountryCodeBean;
import com.pritarel.smarthome.core.bean.Device1215BrandInfoBean;
import com.pritarel.smarthome.core.bean.Device8608HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8613RealtimeBean;
import com.pritarel.smarthome.core.bean.Device8623RotateUrlBean;
import com.pritarel.smarthome.core.bean.Device8636HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8653SettingsBean;
import com.pritarel.smarthome.core.bean.DeviceHomeRoomBean;
import com.pritarel.smarthome.core.bean.HomepageShareConfirmBean;
import com.pritarel.smarthome.core.bean.Query1103HitRecordBean;
import com.pritarel.smarthome.core.bean.Query1103TouchRecordsBean;
import com.pritarel.smarthome.core.bean.Query3911WorkRecordsBean;
import com.pritarel.smarthome.core.bean.Query3928RecordsBean;
import com.pritarel.smarthome.core.bean.Query6831HomeBean;
import com.pritarel.smarthome.core.bean.Query8611GrowRecordBean;
import com.pritarel.smarthome.core.bean.Query8611HomeBean;
import com.pritarel.smarthome.core.bean.Query8618SettingBean;
import com.pritarel.smarthome.core.bean.Query8621FeedRecordsBean;
import com.pritarel.smarthome.core.bean.Query8621PumpRecordsBean;
import com.pritarel.smarthome.core.bean.Query8621WaterRecordsBean;
import com.pritarel.smarthome.core.bean.Query8626WorkRecordsBean;
import com.pritarel.smarthome.core.bean.Query8631RecordsBean;
import com.pritarel.smarthome.core.bean.Query8655ElectricRecordsBean;
import com.pritarel.smarthome.core.bean.Query8659WorkRecordsBean;
import com.pritarel.smarthome.core.bean.Query8681CommonRecordsBean;
import com.pritarel.smarthome.core.bean.Query8681WaterTempRecordsBean;
import com.pritarel.smarthome.core.bean.QueryIntelligentRecordsBean;
import com.pritarel.smarthome.core.bean.QueryRecordsBaseBean;
import com.pritarel.smarthome.core.bean.QueryRecordsBean;
import com.pritarel.smarthome.core.bean.WeatherInfoBean;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AirApi {

    /**
     * This is the only method returning LiveDataWithState, so the Retrofit instance needs a call
     * adapter factory that produces that type. Without one, Retrofit throws
     * IllegalArgumentException when it builds this method. The body is Gson's JsonObject here,
     * while the other untyped responses use org.json's JSONObject, so callers cannot treat the two
     * the same way.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateEquipment")
    LiveDataWithState<DataResponse<JsonObject>> updateEquipment(@FieldMap Map<String,Object> param,
                                                                      @Header("an") @Required String an);
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlybEquipment")
    Observable<DataResponse<Query8618SettingBean>> queryBlybEquipment(@Field("id")
                                                                      String id,
                                                                      @Header("an") @Required String
                                                                              an);

    /**
     * The Java parameter is named id, but its value is sent as the form field mac. Only the field
     * name reaches the server.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/resetBlelType")
    Observable<DataResponse> resetBlelType(@Field("mac") String id, @Field("type") int type,
                                           @Header("an") @Required String
                                                   an);

    // 重置设备
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlelReset")
    Observable<DataResponse<JSONObject>> resetBlelDevice(@Field("mac") String id,
                                                         @Header("an") @Required String
                                                                 an);
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBllySterilizeIsOpen")
    Observable<DataResponse<JSONObject>> updateBllySterilizeIsOpen(@Field("id") String id,
                                                                   @Field("isOpen") int isOpen,
                                                                   @Header("an") @Required String
                                                                           an);
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBllyDuration")
    Observable<DataResponse<JSONObject>> updateBllyDuration(@Field("id") String id,
                                                            @Field("duration") int duration,
                                                            @Header("an") @Required String
                                                                    an);
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateMouseEquipment")
    Observable<DataResponse<JSONObject>> updateMouseEquipment(@Field("id") String id,
                                                              @Field("mainSwitch") int mainSwitch,
                                                              @Field("mouse") String mouse,
                                                              @Header("an") @Required String
                                                                      an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBllwIsOpen")
    Observable<DataResponse<JSONObject>> updateBllwIsOpen(@Field("id") String id,
                                                          @Field("isOpen") int isOpen,
                                                          @Field("type") int type,
                                                          @Header("an") @Required String
                                                                  an);
    /**
     * startTimeIsOpen and startTime are sent as a pair, together with type. The time is an int
     * here, while updateSterWifiStartTime sends its startTime as a String.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBllwStartTime")
    Observable<DataResponse<JSONObject>> updateBllwStartTime(@Field("id") String id,
                                                             @Field("startTimeIsOpen") int startTimeIsOpen,
                                                             @Field("startTime") int startTime,
                                                             @Field("type") int type,
                                                             @Header("an") @Required String
                                                                     an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updatePurifierEquipment")
    Observable<DataResponse> updatePurifierEquipment(@FieldMap Map<String, Object> param,
                                @Header("an") @Required String an);
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateDetectorEquipmentInterval")
    Observable<DataResponse> updateDetectorEquipmentInterval(@FieldMap
                                                             Map<String, Object> param,
                                                             @Header("an") @Required String an);


    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryHyGrRecordList")
    Observable<DataResponse<Query8611GrowRecordBean>> queryHyGrRecordList(@Field("page") int
                                                                                  page,
                                                                          @Field("id") String id,
                                                                          @Header("an")
                                                                              @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateHygrometerGrowthRecord")
    Observable<DataResponse> updateHygrometerGrowthRecord(@FieldMap
                                                             Map<String, Object> param,
                                                             @Header("an") @Required String an);


    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySelyRecords")
    Observable<DataResponse<QueryRecordsBean>> querySelyRecords(@FieldMap
                                                                 Map<String, Object> param,
                                                                 @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryHygrometerHomepage")
    Observable<DataResponse<Query8611HomeBean>> queryHygrometerHomepage(
            @Field("mac") String mac,
            @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlwbSubIsOpen")
    Observable<DataResponse> updateBlwbSubIsOpen(@Field("id") String id, @Field("isOpen") int
            isOpen, @Header("an") @Required String an);



    /**
     * startTime is a String and goes out as the caller formats it.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSterWifiStartTime")
    Observable<DataResponse<JSONObject>> updateSterWifiStartTime(@Field("id") String id,
                                                                 @Field("startTime") String
                                                                         startTime,
                                                                 @Header("an") @Required String
                                                                         an);




    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryIntelligentRecords")
    Observable<DataResponse<QueryIntelligentRecordsBean>> queryIntelligentRecords(@FieldMap
                                                                                 Map<String, Object> param,
                                                                                 @Header("an") @Required String an);




    /**
     * The form fields are written in parameter order: type, then page, then mac. The server reads
     * them by name, so the order carries no meaning.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBllwRecords")
    Observable<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> queryBllwRecords(
            @Field("type") int type, @Field("page") int page, @Field("mac") String mac,
            @Header("an") @Required String an);


    /**
     * number is a String here, unlike the int number in updateYylsTarget. Whatever text the caller
     * passes is sent after form encoding, with no numeric check.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteBllySub")
    Observable<DataResponse<JSONObject>> deleteBllySub(@Field("id") String id, @Field("number") String number,
                                                        @Header("an") @Required String an);


    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlybRecords")
    Observable<DataResponse<Query8621FeedRecordsBean>> queryBlybRecords(@Field("page") int page, @Field("mac") String mac,
                                                      @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlslOutletRecords")
    Observable<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> queryBlslOutletRecords(@Field("page") int page, @Field("mac") String mac,
                                                                             @Field("type") int type,
                                                                             @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlejRecords")
    Observable<DataResponse<Query8621PumpRecordsBean>> queryBlejRecords(@Field("page") int page, @Field("mac") String mac,
                                                  @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBleyChangeWaterRecords")
    Observable<DataResponse<Query8621WaterRecordsBean>> queryBleyChangeWaterRecords(@Field("page") int page, @Field("mac") String mac,
                                                                 @Header("an") @Required String an);

    /**
     * The page, mac and any filters all come from the map. The same FieldMap rules apply, so a
     * null value throws before anything is sent.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlelPumpRecords")
    Observable<DataResponse<Query8626WorkRecordsBean>> queryBlelPumpRecords(@FieldMap Map<String, Object> map, @Header("an") @Required String an);

    /**
     * This takes the same map shape and returns the same bean as queryBlelPumpRecords, but posts
     * to the PumpC path.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlelPumpCRecords")
    Observable<DataResponse<Query8626WorkRecordsBean>> queryBlelPumpCRecords(@FieldMap Map<String, Object> map, @Header("an") @Required String an);


    @POST("vc-air-ws-1.0.2/api/air/queryNotEquipmentShare")
    Observable<DataResponse<HomepageShareConfirmBean>> queryNotEquipmentShare(@Header("an") @Required String an);

    /**
     * This path sits under vc-pms-ws, not vc-air-ws. Moving it to another Retrofit instance
     * changes where it resolves.
     */
    @FormUrlEncoded
    @POST("vc-pms-ws-1.0.2/api/all/questionFeedback")
    Observable<DataResponse> questionFeedback(@FieldMap Map<String, Object> map, @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlwsEquipment")
    Observable<DataResponse<Device8653SettingsBean>> queryBlwsEquipment(@Field("id") String id, @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySteRecords")
    Observable<DataResponse<Query3928RecordsBean>> querySteRecords(@Field("mac") String mac, @Field("day") String day, @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBllbHomepage")
    Observable<DataResponse<Device8608HomeDataBean>> queryBllbHomepage(@Field("mac") String mac, @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryEquipmentHomeRoom")
    Observable<DataResponse<DeviceHomeRoomBean>> queryEquipmentHomeRoom(@Field("id") String id, @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateHomeDefault")
    Observable<DataResponse> updateHomeDefault(@Field("id") String id, @Field("isDefault") String isDefault, @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryWaterflowersHomepage")
    Observable<DataResponse<Device8613RealtimeBean>> queryWaterflowersHomepage(@Field("mac") String mac, @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/setWaterflowersSub")
    Observable<DataResponse<JSONObject>> setWaterflowersSub(@FieldMap Map<String, Object> map, @Header("an") @Required String an);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, which drops any path
     * segments the base URL carries. Every other endpoint here is relative and keeps them, so the
     * two resolve to the same place only when the base URL ends at the host.
     */
    @FormUrlEncoded
    @POST("/vc-air-ws-1.0.2/api/air/queryYylsRecords")
    Observable<DataResponse<Query1103TouchRecordsBean>> queryYylsRecords(@Field("page") int page, @Field("mac") String mac, @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryYylsTarget")
    Observable<DataResponse> queryYylsTarget(@Field("mac") String mac, @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryYylsMonthRecords")
    Observable<DataResponse<Query1103HitRecordBean>> queryYylsMonthRecords(@Field("mac") String mac, @Field("month") String month, @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateYylsTarget")
    Observable<DataResponse<JSONObject>> updateYylsTarget(@Field("mac") String mac, @Field("number") int number, @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryLbsyHomepage")
    Observable<DataResponse<Query6831HomeBean>> queryLbsyHomepage(@Field("mac") String mac, @Header("an") @Required String an);

    /**
     * time, bright and state always travel together. There is no way to send only one of them
     * through this method.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbySunrise")
    Observable<DataResponse<JSONObject>> updateBlbySunrise(@Field("mac") String mac, @Field("time") int time, @Field("bright") int bright, @Field("state") int state, @Header("an") @Required String an);

    /**
     * name is percent-encoded as UTF-8 before sending, so non-ASCII names arrive intact. number
     * and type travel in the same request as the new name.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlblPumpName")
    Observable<DataResponse<JSONObject>> updateBlblPumpName(@Field("id") String id, @Field("name") String name, @Field("number") int number, @Field("type") int type, @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlblFanMode")
    Observable<DataResponse<JSONObject>> updateBlblFanMode(@Field("id") String id, @Field("type") String type, @Header("an") @Required String an);

    /**
     * isOpen is a String here but an int in updateBllwIsOpen and others. In a form body both
     * encode the same way, so "1" and 1 each produce isOpen=1. A String, however, lets any text
     * through unchecked.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlblSubLampIsOpen")
    Observable<DataResponse<JSONObject>> updateBlblSubLampIsOpen(@Field("id") String id, @Field("isOpen") String isOpen, @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbyTempRecords")
    Observable<DataResponse<Query8681WaterTempRecordsBean>> queryBlbyTempRecords(@FieldMap Map<String, Object> map, @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyInterval")
    Observable<DataResponse<JSONObject>> updateBleyInterval(@FieldMap Map<String, Object> map, @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyFeedInterval")
    Observable<DataResponse<JSONObject>> updateBlbyFeedInterval(@FieldMap Map<String, Object> map, @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlslHomepage")
    Observable<DataResponse<Device8636HomeDataBean>> queryBlslHomepage(@Field("mac") String mac, @Header("an") @Required String an);

    /**
     * This has the same bodiless shape as queryNotEquipmentShare, but the path sits under
     * vc-css-ws instead of vc-air-ws, so it reaches a different service prefix on the same base
     * URL.
     */
    @POST("vc-css-ws-1.0.2/api/all/queryCountryAreaCode")
    Observable<DataResponse<CountryCodeBean>> queryCountryAreaCode(@Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlejsIsOpen")
    Observable<DataResponse<JSONObject>> updateBlejsIsOpen(@FieldMap Map<String, Object> map, @Header("an") @Required String an);

    /**
     * The path segment is matched by the server exactly as written, so it must not be respelled.
     * With Retrofit's default string conversion, a double is sent through Double.toString, so 26
     * goes out as 26.0 and 25.5 as 25.5.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updatBlbyTemp")
    Observable<DataResponse> updatBlbyTemp(@Field("id") String id, @Field("value") double value, @Header("an") @Required String an);

    /**
     * This works like updateBlblPumpName but without the type field, so the request carries only
     * id, name and number.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyPumpSName")
    Observable<DataResponse<JSONObject>> updateBlbyPumpSName(@Field("id") String id, @Field("name") String name, @Field("number") int number, @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteBlbySubLamp")
    Observable<DataResponse<JSONObject>> deleteBlbySubLamp(@Field("id") String id, @Field("number") String number, @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBleyRotateUrl")
    Observable<DataResponse<Device8623RotateUrlBean>> queryBleyRotateUrl(@Field("id") String id, @Header("an") @Required String an);

    /**
     * The RGB and white switches are sent together in one request. Changing only one of them still
     * requires passing the current value of the other.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyColourLightIsOpen")
    Observable<DataResponse<JSONObject>> updateBleyColourLightIsOpen(@Field("id") String id, @Field("isOpenRgb") int isOpenRgb,
                                                                     @Field("isOpenW") int isOpenW, @Header("an") @Required String an);

    /**
     * This is under vc-css-ws like queryCountryAreaCode. The map goes into the form body as given,
     * so every key the server expects must already be in it.
     */
    @FormUrlEncoded
    @POST("vc-css-ws-1.0.2/api/all/queryWeatherInfo")
    Observable<DataResponse<WeatherInfoBean>> queryWeatherInfo(@FieldMap Map<String, Object> map, @Header("an") @Required String an);
    // 天气

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryHighlighterAttribute")
    Observable<DataResponse<Device1215BrandInfoBean>> queryHighlighterAttribute(@Field("id") String id, @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSwylSub")
    Observable<DataResponse<JSONObject>> updateSwylSub(@FieldMap Map<String, Object> map, @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSelySelfStartingEquipment")
    Observable<DataResponse<JSONObject>> updateSelySelfStartingEquipment(@FieldMap Map<String, Object> map, @Header("an") @Required String an);

    /**
     * The path segment is matched literally, so keep its spelling as it is.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/initalizePurifierDevice")
    Observable<DataResponse> initalizePurifierDevice(@Field("id") String id, @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteTimeBley")
    Observable<DataResponse<JSONObject>> deleteTimeBley(@Field("id") String id, @Field("number") String number, @Header("an") @Required String an);

    /**
     * The delete carries a type alongside id and number. A request with the wrong type is a
     * different request to the server, even when id and number match.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteBlbjFeedSub")
    Observable<DataResponse<JSONObject>> deleteBlbjFeedSub(@Field("id") String id, @Field("number") String number, @Field("type") int type, @Header("an") @Required String an);

    /**
     * isOpen is passed as a String while type stays an int. Both end up as plain text fields in
     * the same body.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjFeedIsOpen")
    Observable<DataResponse<JSONObject>> updateBlbjFeedIsOpen(@Field("id") String id, @Field("isOpen") String isOpen, @Field("type") int type, @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjFeedInterval")
    Observable<DataResponse<JSONObject>> updateBlbjFeedInterval(@FieldMap Map<String, Object> map, @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbjElectricRecords")
    Observable<DataResponse<Query8655ElectricRecordsBean>> queryBlbjElectricRecords(@FieldMap Map<String, Object> map, @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteBlwsSub")
    Observable<DataResponse<JSONObject>> deleteBlwsSub(@Field("id") String id, @Field("number") String number, @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlwsSub")
    Observable<DataResponse<JSONObject>> updateBlwsSub(@FieldMap Map<String, Object> map, @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlwbRecords")
    Observable<DataResponse<Query8659WorkRecordsBean>> queryBlwbRecords(@FieldMap Map<String, Object> map, @Header("an") @Required String an);

    /**
     * overclock is an int and is sent in decimal text form, so 3 becomes overclock=3.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlejOverclock")
    Observable<DataResponse<JSONObject>> updateBlejOverclock(@Field("mac") String mac, @Field("overclock") int overclock, @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlelCPumpIsOpen")
    Observable<DataResponse> updateBlelCPumpIsOpen(@Field("id") String id, @Field("isOpen") int isOpen, @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBeybPhotoEquipment")
    Observable<DataResponse> updateBeybPhotoEquipment(@FieldMap Map<String, Object> map, @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlywSub")
    Observable<DataResponse<JSONObject>> updateBlywSub(@FieldMap Map<String, Object> map, @Header("an") @Required String an);

    /**
     * kw is an int and is sent as decimal text, keyed by mac rather than id.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlelSterilizeKw")
    Observable<DataResponse> updateBlelSterilizeKw(@Field("mac") String mac, @Field("kw") int kw, @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbsCTempRecords")
    Observable<DataResponse<Query8681WaterTempRecordsBean>> queryBlbsCTempRecords(@FieldMap Map<String, Object> map, @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlblFeedSub")
    Observable<DataResponse<JSONObject>> updateBlblFeedSub(@FieldMap Map<String, Object> map, @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySterWifiRecords")
    Observable<DataResponse<Query3911WorkRecordsBean>> querySterWifiRecords(@Field("page") int page, @Field("mac") String mac, @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsPumpSub")
    Observable<DataResponse<JSONObject>> updateBlbsPumpSub(@FieldMap Map<String, Object> map, @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlsyRecords")
    Observable<DataResponse<Query8631RecordsBean>> queryBlsyRecords(@Field("page") int page, @Field("mac") String mac, @Header("an") @Required String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsCFeed")
    Observable<DataResponse<JSONObject>> updateBlbsCFeed(@FieldMap Map<String, Object> map, @Header("an") @Required String an);

}

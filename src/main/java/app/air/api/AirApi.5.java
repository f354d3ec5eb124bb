package app.air.api;

import com.google.gson.JsonObject;
import com.pritarel.smarthome.core.bean.Device3211SettingsBean;
import com.pritarel.smarthome.core.bean.Device8618HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.bean.Device8686SettingsBean;
import com.pritarel.smarthome.core.bean.QiNiuTokenBean;
import com.pritarel.smarthome.core.bean.Query1320RecordsBean;
import com.pritarel.smarthome.core.bean.Query8218HomeBean;
import com.pritarel.smarthome.core.bean.Query8608SettingBean;
import com.pritarel.smarthome.core.bean.Query8611SettingBean;
import com.pritarel.smarthome.core.bean.Query8615SettingBean;
import com.pritarel.smarthome.core.bean.Query8621ShortRecordsBean;
import com.pritarel.smarthome.core.bean.Query8621WaterRecordsBean;
import com.pritarel.smarthome.core.bean.Query8681CommonRecordsBean;
import com.pritarel.smarthome.core.bean.Query8681WaterQualityRecordsBean;
import com.pritarel.smarthome.core.bean.QueryEquipmentListBean;
import com.pritarel.smarthome.core.bean.QueryHomeListBean;
import com.pritarel.smarthome.core.bean.QueryInformationBean;
import com.pritarel.smarthome.core.bean.QueryMGroupEquipmentListBean;
import com.pritarel.smarthome.core.bean.QueryMoveHomeListBean;
import com.pritarel.smarthome.core.bean.QueryRecordsBaseBean;
import com.pritarel.smarthome.core.bean.QueryXiaoMeiShopBean;
import com.pritarel.smarthome.core.bean.Recently6223DetailsRecordsBean;
import com.pritarel.smarthome.core.commons.network.DataResponse;

import io.reactivex.Observable;

import java.util.Map;

import m0.f_2;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit service for the air, account, shop and upload endpoints. Paths have no leading slash,
 * so Retrofit resolves them against the base URL's path, and the base URL must end with "/". Every
 * method sends the session token in the "an" header. Methods returning Observable need an RxJava
 * call adapter registered on the Retrofit instance. Each subscription sends a fresh request, and
 * nothing is sent until something subscribes. Methods returning Call send nothing until execute()
 * or enqueue() is called, and a Call can run only once, so use clone() to repeat it.
 */
public interface AirApi {

    @POST("vc-air-ws-1.0.2/api/air/featureSetWaterflowers")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> setWaterflowerFeature(@Field("id") String id, @Field("type") String type,
                                                               @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/updateBlbsPiscicultureRecord")
    @FormUrlEncoded
    Observable<DataResponse> updatePiscicultureRecord(@FieldMap Map<String, Object> params,
                                                      @Header("an") @f_2 String token);

    /**
     * recordsSetJson is a whole JSON document sent as one form field. It is URL-encoded along with
     * the rest of the body, so callers serialize it to a string first.
     */
    @POST("vc-air-ws-1.0.2/api/air/saveMedicineRecords")
    @FormUrlEncoded
    Observable<DataResponse> saveMedicineRecords(@Field("recordsSetJson") String recordsSetJson,
                                                 @Header("an") @f_2 String token);

    /**
     * Returns Call, not Observable, so it runs synchronously with execute() or asynchronously with
     * enqueue(). Unlike the Observable methods, it does not go through the RxJava pipeline.
     */
    @POST("vc-air-ws-1.0.2/api/air/dropShare")
    @FormUrlEncoded
    Call<DataResponse<JSONObject>> dropShare(@Field("id") String id,
                                             @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/deleteLbsyAlarm")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> deleteAlarm(@Field("id") String id,
                                                     @Field("number") String number,
                                                     @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/featureSetMosquito")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> setMosquitoFeature(@Field("id") String id, @Field("type") String type,
                                                            @Header("an") @f_2 String token);

    /**
     * number is an int here, while the other delete endpoints take number as a String. Both reach
     * the server as decimal text in the form body, for example 3 becomes "3".
     */
    @POST("vc-air-ws-1.0.2/api/air/deleteBlbsCLampCustom")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> deleteLampCustom(@Field("id") String id,
                                                          @Field("number") int number,
                                                          @Header("an") @f_2 String token);

    /**
     * This uses the "vc-airmas-ws" context path, not "vc-air-ws". It shares the base host with the
     * other calls but reaches a different service.
     */
    @POST("vc-airmas-ws-1.0.2/api/m/queryAccountStatus")
    @FormUrlEncoded
    Observable<DataResponse> queryAccountStatus(@FieldMap Map<String, Object> params,
                                                @Header("an") @f_2 String token);

    /**
     * page and mac identify which device's records and which page are returned. The response is
     * deserialized into Query8621WaterRecordsBean.
     */
    @POST("vc-air-ws-1.0.2/api/air/queryBlybChangeWaterRecords")
    @FormUrlEncoded
    Observable<DataResponse<Query8621WaterRecordsBean>> queryChangeWaterRecords(@Field("page") int page,
                                                                                @Field("mac") String mac,
                                                                                @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/queryBlbjEquipment")
    @FormUrlEncoded
    Observable<DataResponse<Device8686SettingsBean>> queryBlbjEquipment(@Field("id") String id,
                                                                        @Header("an") @f_2 String token);

    @POST("vc-airmas-ws-1.0.2/api/m/updateOhterAccountBinding")
    @FormUrlEncoded
    Observable<DataResponse> updateOhterAccountBinding(@FieldMap Map<String, Object> params,
                                                       @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/queryShareEquipmentList")
    @FormUrlEncoded
    Observable<DataResponse<QueryEquipmentListBean>> queryShareEquipmentList(@FieldMap Map<String, Object> params,
                                                                             @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/blbsCFactorySettings")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> queryFactorySettings(@Field("id") String id,
                                                              @Header("an") @f_2 String token);

    /**
     * Another context path, "vc-lsc-ws". page is a String here, while most other paged queries
     * take an int. Callers pass it already formatted, for example "1".
     */
    @POST("vc-lsc-ws-1.0.2/api/all/queryXiaomeiShopList")
    @FormUrlEncoded
    Call<DataResponse<QueryXiaoMeiShopBean>> queryXiaomeiShopList(@Field("airTypeId") String airTypeId, @Field("page") String page,
                                                                  @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/queryBleyCEquipment")
    @FormUrlEncoded
    Observable<DataResponse<Device8621cColorSetBean>> queryBleyCEquipment(@Field("id") String id,
                                                                          @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/informationReplyReview")
    @FormUrlEncoded
    Observable<DataResponse> replyInformationReview(@FieldMap Map<String, Object> params,
                                                    @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/updateBlByFeedMode")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateFeedMode(@Field("id") String id, @Field("type") String type,
                                                        @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/querySeyyEquipment")
    @FormUrlEncoded
    Observable<DataResponse<Device3211SettingsBean>> queryEquipment(@Field("id") String id,
                                                                    @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/queryBeybPhotoHomePage")
    @FormUrlEncoded
    Observable<DataResponse<Query8218HomeBean>> queryPhotoHomePage(@Field("mac") String mac,
                                                                   @Header("an") @f_2 String token);

    /**
     * type is sent as its own form field beside page and mac. The same wire shape is used by
     * queryBlbjFeedRecords, and both parse into QueryRecordsBaseBean of
     * Query8681CommonRecordsBean.
     */
    @POST("vc-air-ws-1.0.2/api/air/queryBlbyOutletRecords")
    @FormUrlEncoded
    Observable<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> queryOutletRecords(@Field("page") int page,
                                                                                                  @Field("mac") String mac,
                                                                                                  @Field("type") int type,
                                                                                                  @Header("an") @f_2 String token);

    /**
     * timeZone is passed as a String field, and the server groups the detail records by it. The
     * client sends whatever string the caller supplies.
     */
    @POST("vc-air-ws-1.0.2/api/air/queryDetectorDetailRecords")
    @FormUrlEncoded
    Observable<DataResponse<Recently6223DetailsRecordsBean>> queryDetectorDetailRecords(@Field("mac") String mac,
                                                                                        @Field("timeZone") String timeZone,
                                                                                        @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/updateBlybHomepage")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateHomepage(@FieldMap Map<String, Object> params,
                                                        @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/queryBlbyWqRecords")
    @FormUrlEncoded
    Observable<DataResponse<Query8681WaterQualityRecordsBean>> queryWaterQualityRecords(@FieldMap Map<String, Object> params,
                                                                                        @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/queryHygrometerEquipment")
    @FormUrlEncoded
    Observable<DataResponse<Query8611SettingBean>> queryHygrometerEquipment(@Field("id") String id,
                                                                            @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/updateBleyLightSubIsOpen")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateLightSubOpen(@Field("id") String id, @Field("isOpen") String isOpen,
                                                            @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/queryBleyMaterialsShortageRecords")
    @FormUrlEncoded
    Observable<DataResponse<Query8621ShortRecordsBean>> queryBelMaterialsShortageRecords(@Field("page") int page,
                                                                                         @Field("mac") String mac,
                                                                                         @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/updateBlblCustom")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateLampCustom(
            @Field("mac") String mac, @Field("type") int customId,
            @Field("warm") int warm, @Field("white") int white,
            @Field("bright") int bright, @Header("an") @f_2 String token);

    @POST("vc-css-ws-1.0.2/api/all/qiniuUploadImgToken")
    Observable<DataResponse<QiNiuTokenBean>> getQiniuUploadToken(@Header("an") @f_2 String an);

    @POST("vc-air-ws-1.0.2/api/air/updateBlslInterval")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateSubInterval(@FieldMap Map<String, Object> params,
                                                           @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/updateBlbyLampSub")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateBlbyLampSub(@FieldMap Map<String, Object> params,
                                                           @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/updateBlelName")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateBlelName(@FieldMap Map<String, Object> params,
                                                        @Header("an") @f_2 String token);

    /**
     * This is a Call with three fields plus the token. day is a String, so the caller controls its
     * format.
     */
    @POST("vc-air-ws-1.0.2/api/air/queryMedicineRecordsNew")
    @FormUrlEncoded
    Call<DataResponse<Query1320RecordsBean>> queryMedicineRecords(@Field("mac") String mac, @Field("page") int page,
                                                                  @Field("day") String day,
                                                                  @Header("an") @f_2 String token);

    /**
     * leftRightType is an int and type is a String, both sent as separate form fields. Their order
     * in the body follows the parameter order.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateBlywMode")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateMode(@Field("id") String id,
                                                    @Field("leftRightType") int leftRightType,
                                                    @Field("type") String type,
                                                    @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/deleteSeyySub")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> deleteSeyySub(@Field("id") String id,
                                                       @Field("number") String number,
                                                       @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/updateRoom")
    @FormUrlEncoded
    Observable<DataResponse> updateRoom(@FieldMap Map<String, Object> params,
                                        @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/deleteBlbsSubLamp")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> deleteLampSub(@Field("id") String id,
                                                       @Field("number") String number,
                                                       @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/queryHomeList")
    @FormUrlEncoded
    Observable<DataResponse<QueryHomeListBean>> queryHomeList(@Field("page") String page,
                                                              @Header("an") @f_2 String token);

    /**
     * temp and type are ints, so a negative compensation is sent as text with a leading minus, for
     * example -2 becomes "-2".
     */
    @POST("vc-air-ws-1.0.2/api/air/updateBlwbTempCom")
    @FormUrlEncoded
    Observable<DataResponse> updateTempCompensation(@Field("mac") String mac, @Field("temp") int temp,
                                                    @Field("type") int type,
                                                    @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/updateBleyName")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateDeviceName(@FieldMap Map<String, Object> params,
                                                          @Header("an") @f_2 String token);

    /**
     * isOpen is an int but underHumAlarmValue is a String, so the threshold goes out exactly as
     * the caller formats it.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateHyInteEquipment")
    @FormUrlEncoded
    Observable<DataResponse> updateHygrometerEquipment(@Field("id") String id, @Field("isOpen") int isOpen,
                                                       @Field("underHumAlarmValue") String underHumAlarmValue,
                                                       @Header("an") @f_2 String token);

    /**
     * isOpen and duration are both Strings here, while most isOpen fields in this interface are
     * ints.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyPumpSIsOpen")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updatePumpIsOpen(@Field("id") String id, @Field("isOpen") String isOpen,
                                                          @Field("duration") String duration,
                                                          @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/queryBlywEquipment")
    @FormUrlEncoded
    Observable<DataResponse<Query8615SettingBean>> queryBlywEquipment(@Field("id") String id,
                                                                      @Header("an") @f_2 String token);

    /**
     * This returns Gson's JsonObject, while the other generic responses use org.json's JSONObject.
     * Callers depend on the Gson type, so the two imports are not interchangeable here.
     */
    @POST("vc-air-ws-1.0.2/api/air/addGatewayEquipment")
    @FormUrlEncoded
    Observable<DataResponse<JsonObject>> addGatewayEquipment(@FieldMap Map<String, Object> params,
                                                             @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/deleteBlejSub")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> deleteBlejSub(@Field("id") String id,
                                                       @Field("number") String number,
                                                       @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/updateSeyySubIsOpen")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateSeyySubIsOpen(@Field("id") String id, @Field("isOpen") int isOpen,
                                                             @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/setMosquitoSub")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> setMosquitoSub(@FieldMap Map<String, Object> params,
                                                        @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/saveLbsyRecords")
    @FormUrlEncoded
    Observable<DataResponse> saveLbsyRecords(@Field("recordsSetJson") String recordsSetJson,
                                             @Header("an") @f_2 String token);

    /**
     * The field is "equipmentId", not "id" as in most calls. This is a Call, so it does not go
     * through the RxJava pipeline.
     */
    @POST("vc-air-ws-1.0.2/api/air/deleteEquipmentList")
    @FormUrlEncoded
    Call<DataResponse<JSONObject>> deleteEquipmentList(@Field("equipmentId") String equipmentId,
                                                       @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/updateBlbjHomepageIsOpen")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateBlbjHomepageIsOpen(@Field("id") String id, @Field("isOpen") int isOpen,
                                                                  @Field("type") int type,
                                                                  @Header("an") @f_2 String token);

    /**
     * modeType is sent as "type". updateBlblLampMode does the same, against a different path.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyLampMode")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateLampMode2(@Field("mac") String mac, @Field("type") int modeType,
                                                         @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/updateSterWifiMode")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateWifiMode(@Field("id") String id,
                                                        @Field("mode") String mode,
                                                        @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/updateBlblLampMode")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateBlblLampMode(@Field("mac") String mac, @Field("type") int modeType,
                                                            @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/updateBlbjOutletIsOpen")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateBlbjOutletIsOpen(@Field("id") String id, @Field("isOpen") String isOpen,
                                                                @Field("type") int type,
                                                                @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/deleteBlbsCSubLamp")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> deleteBlbsCSubLamp(@Field("id") String id,
                                                            @Field("number") String number,
                                                            @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/updateBllySterilize")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateSterilize(@Field("id") String id, @Field("isOpen") int isOpen,
                                                         @Header("an") @f_2 String token);

    /**
     * Four form fields are sent: mac, time, bright and state. All the ints go out as decimal text.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateBlbySunset")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateSunset(@Field("mac") String mac, @Field("time") int time,
                                                      @Field("bright") int bright, @Field("state") int state,
                                                      @Header("an") @f_2 String token);

    /**
     * This is the only delete endpoint that also sends a "type" field alongside id and number.
     */
    @POST("vc-air-ws-1.0.2/api/air/deleteBlblFeedSub")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> deleteFeedSub(@Field("id") String id,
                                                       @Field("number") String number,
                                                       @Field("type") int type,
                                                       @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/updateBlblFeed")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateBlblFeed(@Field("mac") String mac, @Field("type") int type,
                                                        @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/queryMoveHomeList")
    @FormUrlEncoded
    Observable<DataResponse<QueryMoveHomeListBean>> queryMoveHomeList(@Field("id") String id,
                                                                      @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/updateBllySterilizeSub")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateSterilizeSub(@FieldMap Map<String, Object> params,
                                                            @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/queryBllbEquipment")
    @FormUrlEncoded
    Observable<DataResponse<Query8608SettingBean>> queryBllbEquipment(@Field("id") String id,
                                                                      @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/updateSelyTimingIsOpen")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateSelyTimingIsOpen(@Field("id") String id, @Field("isOpen") int isOpen,
                                                                @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/addRoom")
    @FormUrlEncoded
    Observable<DataResponse> addRoom(@FieldMap Map<String, Object> params,
                                     @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/updateBlelLampSub")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateLampSub(@FieldMap Map<String, Object> params,
                                                       @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/updatePhotoEquipment")
    @FormUrlEncoded
    Observable<DataResponse> updatePhotoEquipment(@FieldMap Map<String, Object> params,
                                                  @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/updatSeyyTemp")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateSeyyTemp(@Field("id") String id, @Field("value") Integer value,
                                                        @Field("tempUnit") Integer tempUnit,
                                                        @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/queryBlbjFeedRecords")
    @FormUrlEncoded
    Observable<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> queryBlbjFeedRecords(@Field("page") int page,
                                                                                                    @Field("mac") String mac,
                                                                                                    @Field("type") int type,
                                                                                                    @Header("an") @f_2 String token);

    /**
     * Both parameters are Strings and are sent as the fields "macType" and "gatewayMac".
     */
    @POST("vc-air-ws-1.0.2/api/air/queryMGroupEquipmentList")
    @FormUrlEncoded
    Observable<DataResponse<QueryMGroupEquipmentListBean>> queryMGroupEquipmentList(@Field("macType") String macType,
                                                                                    @Field("gatewayMac") String gatewayMac,
                                                                                    @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/saveTootStartRecords")
    @FormUrlEncoded
    Observable<DataResponse> saveTootStartRecords(@Field("recordsSetJson") String recordsSetJson,
                                                  @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/saveRecords")
    @FormUrlEncoded
    Observable<DataResponse> saveRecords(@Field("recordsSetJson") String recordsSetJson,
                                         @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/updateBlslFeedSub")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateFeedSub(@FieldMap Map<String, Object> params,
                                                       @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/deleteBlslSubLamp")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> deleteBlslSubLamp(@Field("id") String id,
                                                           @Field("number") String number,
                                                           @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/updateBlbyLampRgbwType")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateLampRgbwType(@FieldMap Map<String, Object> params,
                                                            @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/updateBlwbIsOpen")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateBlwbIsOpen(@Field("id") String id, @Field("isOpen") int isOpen,
                                                          @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/queryBlblEquipment")
    @FormUrlEncoded
    Observable<DataResponse<Device8686SettingsBean>> queryBlblEquipment(@Field("id") String id,
                                                                        @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/queryInformation")
    @FormUrlEncoded
    Observable<DataResponse<QueryInformationBean>> queryInformation(@FieldMap Map<String, Object> params,
                                                                    @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/updateBlbsCPumpSub")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updatePumpSub(@FieldMap Map<String, Object> params,
                                                       @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/updateBlelPumpIsOpen")
    @FormUrlEncoded
    Observable<DataResponse> updateBlelPumpIsOpen(@Field("id") String id, @Field("isOpen") int isOpen,
                                                  @Header("an") @f_2 String token);

    /**
     * This takes no type field, unlike queryOutletRecords, even though it parses into the same
     * record bean.
     */
    @POST("vc-air-ws-1.0.2/api/air/querySwylRecords")
    @FormUrlEncoded
    Observable<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> querySwylRecords(@Field("page") int page,
                                                                                                @Field("mac") String mac,
                                                                                                @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/updateBlbjOutletSub")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateBlbjOutletSub(@FieldMap Map<String, Object> params,
                                                             @Header("an") @f_2 String token);

    @POST("vc-air-ws-1.0.2/api/air/queryBlybHomepage")
    @FormUrlEncoded
    Observable<DataResponse<Device8618HomeDataBean>> queryHomepage(@Field("mac") String mac,
                                                                   @Header("an") @f_2 String token);
}

package app.air.api;

import com.google.gson.JsonObject;
import com.pritarel.smarthome.core.bean.Device3211HomeDataBean;
import com.pritarel.smarthome.core.bean.Device3615HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8621HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8629SettingsBean;
import com.pritarel.smarthome.core.bean.Device8661HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8683WifiHomeDataBean;
import com.pritarel.smarthome.core.bean.LoginBean;
import com.pritarel.smarthome.core.bean.MostRecentlyDetailRecordsBean;
import com.pritarel.smarthome.core.bean.MsgBean;
import com.pritarel.smarthome.core.bean.Query1103RankingRecordsBean;
import com.pritarel.smarthome.core.bean.Query1320RecordsBean;
import com.pritarel.smarthome.core.bean.Query3931OtherRecordsBean;
import com.pritarel.smarthome.core.bean.Query3931UvAnionRecordsBean;
import com.pritarel.smarthome.core.bean.Query8618SettingBean;
import com.pritarel.smarthome.core.bean.Query8626WaterTempRecordsBean;
import com.pritarel.smarthome.core.bean.Query8655ElectricRecordsBean;
import com.pritarel.smarthome.core.bean.Query8681CommonRecordsBean;
import com.pritarel.smarthome.core.bean.QueryMGroupEquipmentListBean;
import com.pritarel.smarthome.core.bean.QueryPhotoEquipmentBean;
import com.pritarel.smarthome.core.bean.QueryRecordsBaseBean;
import com.pritarel.smarthome.core.bean.QueryRoomListBean;
import com.pritarel.smarthome.core.bean.RecordsDevice8215MoveBean;
import com.pritarel.smarthome.core.bean.SharedUserBean;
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
 * Retrofit service for the cloud API; the "an" header carries the session token.
 */
public interface AirApi {

    /**
     * Each Observable here is cold: every subscribe sends a fresh POST. Subscribing twice repeats
     * the request, including the save and update calls. These return types also need an RxJava
     * call adapter registered on the Retrofit instance.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryTootRecordsNew")
    Observable<DataResponse<Query3931UvAnionRecordsBean>> queryTootRecordsNew(@FieldMap Map<String, Object> params,
                                                                               @Header("an") @f_2 String an);

    /**
     * If the token passed for "an" is null, Retrofit leaves the header out entirely rather than
     * sending it empty. The same holds for every method in this interface.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSelyResetFilter")
    Observable<DataResponse<JSONObject>> updateSelyResetFilter(@Field("mac") String mac,
                                                               @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsCPumpType")
    Observable<DataResponse<JSONObject>> updateBlbsCPumpType(@Field("id") String id,
                                                             @Field("type") int type,
                                                             @Header("an") @f_2 String an);

    /**
     * The payload type is Gson's JsonObject, a parsed tree. Most update methods instead declare
     * org.json's JSONObject. The two classes are unrelated types and cannot be cast to one
     * another. addGateway and queryGatewayEquipment use the Gson type too.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryEquipmentOne")
    Observable<DataResponse<JsonObject>> queryEquipmentOne(@Field("id") String id,
                                                           @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsCLuminance")
    Observable<DataResponse<JSONObject>> updateBlbsCLuminance(@Field("id") String id,
                                                              @Field("luminance") int luminance,
                                                              @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlelLampIsOpen")
    Observable<DataResponse<JSONObject>> updateBlelLampIsOpen(@Field("id") String id,
                                                              @Field("isOpen") String isOpen,
                                                              @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsFeedMode")
    Observable<DataResponse<JSONObject>> updateBlbsFeedMode(@Field("id") String id,
                                                            @Field("type") String type,
                                                            @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlelIsOpen")
    Observable<DataResponse> updateBlelIsOpen(@FieldMap Map<String, Object> params,
                                              @Header("an") @f_2 String an);

    /**
     * This and the other account calls (otherLogin, updateSocialInfo, logout) use the vc-airmas-ws
     * prefix. Verification uses vc-css-ws, and device calls use vc-air-ws. All of these are
     * resolved against one base URL, which Retrofit requires to end with "/".
     */
    @FormUrlEncoded
    @POST("vc-airmas-ws-1.0.2/api/m/perpetualRecoveryPassword")
    Observable<DataResponse> perpetualRecoveryPassword(@FieldMap Map<String, Object> params,
                                                       @Header("an") @f_2 String an);

    /**
     * A raw DataResponse declares no payload type. Callers have no typed data to rely on and must
     * read the result without a declared payload class. updateBlelIsOpen, addMGroupEquipment and
     * the other raw-typed methods share this.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryRoomOne")
    Observable<DataResponse> queryRoomOne(@Field("id") String id,
                                          @Header("an") @f_2 String an);

    /**
     * The leading slash makes Retrofit resolve this path from the host root. Any path segment in
     * the base URL is dropped for this call alone. Every other path here is relative and keeps
     * that segment.
     */
    @FormUrlEncoded
    @POST("/vc-air-ws-1.0.2/api/air/queryYylsRanking")
    Observable<DataResponse<Query1103RankingRecordsBean>> queryYylsRanking(@Field("type") String type,
                                                                           @Header("an") @f_2 String an);

    /**
     * page is a String here, so the caller's text is sent unchanged. The record queries below take
     * an int page instead, which Retrofit formats as decimal text, so page 1 becomes page=1.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryMGroupEquipmentList")
    Observable<DataResponse<QueryMGroupEquipmentListBean>> queryMGroupEquipmentList(@Field("id") String id,
                                                                                    @Field("page") String page,
                                                                                    @Field("gatewayMac") String gatewayMac,
                                                                                    @Header("an") @f_2 String an);

    /**
     * The JSON text is form-encoded as a single field value. For example, {"a":1} goes out as
     * recordsSetJson=%7B%22a%22%3A1%7D. The caller passes plain JSON and must not encode it again.
     * The other save methods taking recordsSetJson or recordsJson behave the same way.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveBllwRecords")
    Observable<DataResponse<JSONObject>> saveBllwRecords(@Field("recordsSetJson") String recordsSetJson,
                                                         @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlelColourLightIsOpen")
    Observable<DataResponse<JSONObject>> updateBlelColourLightIsOpen(@Field("id") String id,
                                                                     @Field("isOpenRgb") int isOpenRgb,
                                                                     @Field("isOpenW") int isOpenW,
                                                                     @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyLampRgbwSubIsOpen")
    Observable<DataResponse<JSONObject>> updateBlbyLampRgbwSubIsOpen(@Field("id") String id,
                                                                     @Field("isOpen") String isOpen,
                                                                     @Header("an") @f_2 String an);

    /**
     * isOpen and duration are both primitive ints, so both are always sent. A caller that means to
     * change only one still has to supply a value for the other.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyPumpS")
    Observable<DataResponse<JSONObject>> updateBlbyPumpS(@Field("id") String id,
                                                         @Field("isOpen") int isOpen,
                                                         @Field("duration") int duration,
                                                         @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/addMGroupEquipment")
    Observable<DataResponse> addMGroupEquipment(@Field("id") String id,
                                                @Field("type") int type,
                                                @Field("equipmentId") String equipmentId,
                                                @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryTootRecords")
    Observable<DataResponse<Query3931OtherRecordsBean>> queryTootRecords(@FieldMap Map<String, Object> params,
                                                                         @Header("an") @f_2 String an);

    /**
     * This call is keyed by mac, while several neighbouring updates are keyed by id. Passing one
     * in place of the other is not caught at compile time, because both are Strings.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlelPumpSKw")
    Observable<DataResponse> updateBlelPumpSKw(@Field("mac") String mac,
                                               @Field("kw") int kw,
                                               @Header("an") @f_2 String an);

    /**
     * This shares the response type QueryRecordsBaseBean<Query8681CommonRecordsBean> with the
     * other outlet and change-water record queries. A change to either bean alters the parsing of
     * all six calls.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbjOutletRecords")
    Observable<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> queryBlbjOutletRecords(@Field("page") int page,
                                                                                                      @Field("mac") String mac,
                                                                                                      @Field("type") int type,
                                                                                                      @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryMostRecentlyDetailRecords")
    Observable<DataResponse<MostRecentlyDetailRecordsBean>> queryMostRecentlyDetailRecords(@Field("timeZone") String timeZone,
                                                                                           @Field("mac") String mac,
                                                                                           @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlelTempCom")
    Observable<DataResponse> updateBlelTempCom(@Field("mac") String mac,
                                               @Field("temp") int temp,
                                               @Field("type") int type,
                                               @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlblOutletRecords")
    Observable<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> queryBlblOutletRecords(@Field("page") int page,
                                                                                                      @Field("mac") String mac,
                                                                                                      @Field("type") int type,
                                                                                                      @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSwylHomepageIsOpen")
    Observable<DataResponse<JSONObject>> updateSwylHomepageIsOpen(@FieldMap Map<String, Object> params,
                                                                  @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBleyHomepage")
    Observable<DataResponse<Device8621HomeDataBean>> queryBleyHomepage(@Field("mac") String mac,
                                                                       @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteGateway")
    Observable<DataResponse> deleteGateway(@Field("id") String id,
                                           @Header("an") @f_2 String an);

    /**
     * The boxed Integer parameters let a caller pass null, and Retrofit then leaves that field out
     * of the form instead of sending it. Primitive int fields, as in most other methods here, are
     * always sent. The same applies to updateBleyPumpKw, updateSeyyMode, updateBleyPumpIsOpen and
     * updateBleyPump.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyEquipmentPump")
    Observable<DataResponse<JSONObject>> updateBleyEquipmentPump(@Field("id") String id,
                                                                 @Field("isClosePump") Integer isClosePump,
                                                                 @Field("duration") Integer duration,
                                                                 @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/resetBlejType")
    Observable<DataResponse<JSONObject>> resetBlejType(@Field("mac") String mac,
                                                       @Field("type") int type,
                                                       @Header("an") @f_2 String an);

    /**
     * Unlike every other method in this interface, this one takes no "an" header. The request
     * carries only the id field.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/dropShare")
    Observable<DataResponse<JSONObject>> dropShare(@Field("id") String id);

    @FormUrlEncoded
    @POST("vc-airmas-ws-1.0.2/api/m/updateSocialInfo")
    Observable<DataResponse> updateSocialInfo(@FieldMap Map<String, Object> params,
                                              @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySeyyHomepage")
    Observable<DataResponse<Device3211HomeDataBean>> querySeyyHomepage(@Field("mac") String mac,
                                                                       @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlyw18Equipment")
    Observable<DataResponse<Query8618SettingBean>> queryBlyw18Equipment(@Field("id") String id,
                                                                        @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteBlelCPump")
    Observable<DataResponse<JSONObject>> deleteBlelCPump(@Field("id") String id,
                                                         @Field("number") String number,
                                                         @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveHighlighterRecords")
    Observable<DataResponse> saveHighlighterRecords(@Field("recordsSetJson") String recordsSetJson,
                                                    @Header("an") @f_2 String an);

    /**
     * startTime is an int here, but updateMosquitoStartTime takes a String. Values for the two
     * calls are formatted differently before they are sent.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateWaterflowersStartTime")
    Observable<DataResponse<JSONObject>> updateWaterflowersStartTime(@Field("id") String id,
                                                                     @Field("startTime") int startTime,
                                                                     @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyPumpKw")
    Observable<DataResponse<JSONObject>> updateBleyPumpKw(@Field("mac") String mac,
                                                          @Field("kw") Integer kw,
                                                          @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveTootRecords")
    Observable<DataResponse> saveTootRecords(@Field("recordsSetJson") String recordsSetJson,
                                             @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveBleyMaterialsShortageRecords")
    Observable<DataResponse<JSONObject>> saveBleyMaterialsShortageRecords(@Field("recordsSetJson") String recordsSetJson,
                                                                          @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/searchShare")
    Observable<DataResponse<SharedUserBean>> searchShare(@Field("phone") String phone,
                                                         @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-airmas-ws-1.0.2/api/m/otherLogin")
    Observable<DataResponse<LoginBean>> otherLogin(@FieldMap Map<String, Object> params,
                                                   @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjHomepageAccDisplay")
    Observable<DataResponse<JSONObject>> updateBlbjHomepageAccDisplay(@Field("id") String id,
                                                                      @Field("type") int type,
                                                                      @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryMedicineRecords")
    Observable<DataResponse<Query1320RecordsBean>> queryMedicineRecords(@FieldMap Map<String, Object> params,
                                                                        @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/addGateway")
    Observable<DataResponse<JsonObject>> addGateway(@FieldMap Map<String, Object> params,
                                                    @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateDetectorEquipment")
    Observable<DataResponse> updateDetectorEquipment(@FieldMap Map<String, Object> params,
                                                     @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateWaterflowersCommTime")
    Observable<DataResponse<JSONObject>> updateWaterflowersCommTime(@Field("id") String id,
                                                                    @Field("commTime") int commTime,
                                                                    @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteBlejsLamp")
    Observable<DataResponse<JSONObject>> deleteBlejsLamp(@Field("id") String id,
                                                         @Field("number") String number,
                                                         @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updatSeyyMode")
    Observable<DataResponse<JSONObject>> updateSeyyMode(@Field("id") String id,
                                                        @Field("value") Integer value,
                                                        @Header("an") @f_2 String an);

    /**
     * Map values here are typed String, unlike the Object maps elsewhere, so numbers must be
     * converted before they go in. Null keys or values are still rejected.
     */
    @FormUrlEncoded
    @POST("vc-css-ws-1.0.2/api/all/newSendVerificationCodeByMobile")
    Observable<DataResponse> newSendVerificationCodeByMobile(@FieldMap Map<String, String> params,
                                                             @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlblPeriod")
    Observable<DataResponse<JSONObject>> updateBlblPeriod(@Field("id") String id,
                                                          @Field("period") String period,
                                                          @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySlywHomepage")
    Observable<DataResponse<Device3615HomeDataBean>> querySlywHomepage(@Field("mac") String mac,
                                                                       @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryPhotoEquipment")
    Observable<DataResponse<QueryPhotoEquipmentBean>> queryPhotoEquipment(@Field("id") String id,
                                                                          @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/featureSetWatervalve")
    Observable<DataResponse<JSONObject>> featureSetWatervalve(@Field("id") String id,
                                                              @Field("type") String type,
                                                              @Header("an") @f_2 String an);

    /**
     * This returns a Call, not an Observable, so nothing is sent until execute() or enqueue(). A
     * Call can be executed only once; to repeat the request, call clone() and run the copy.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryRoomList")
    Call<DataResponse<QueryRoomListBean>> queryRoomList(@Field("id") String id,
                                                        @Field("page") int page,
                                                        @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryMoveRecords")
    Observable<DataResponse<RecordsDevice8215MoveBean>> queryMoveRecords(@FieldMap Map<String, Object> params,
                                                                         @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbyChangeWaterRecords")
    Observable<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> queryBlbyChangeWaterRecords(@Field("page") int page,
                                                                                                           @Field("mac") String mac,
                                                                                                           @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryMessage")
    Observable<DataResponse<MsgBean>> queryMessage(@FieldMap Map<String, Object> params,
                                                   @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyLightIsOpen")
    Observable<DataResponse<JSONObject>> updateBleyLightIsOpen(@Field("id") String id,
                                                               @Field("isOpen") int isOpen,
                                                               @Field("type") int type,
                                                               @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlslTempCom")
    Observable<DataResponse<JSONObject>> updateBlslTempCom(@FieldMap Map<String, Object> params,
                                                           @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlwwElectricRecords")
    Observable<DataResponse<Query8655ElectricRecordsBean>> queryBlwwElectricRecords(@FieldMap Map<String, Object> params,
                                                                                    @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlblHomepageAccDisplay")
    Observable<DataResponse<JSONObject>> updateBlblHomepageAccDisplay(@Field("id") String id,
                                                                      @Field("type") int type,
                                                                      @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateMosquitoStartTime")
    Observable<DataResponse<JSONObject>> updateMosquitoStartTime(@Field("id") String id,
                                                                 @Field("startTime") String startTime,
                                                                 @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlblFeedInterval")
    Observable<DataResponse<JSONObject>> updateBlblFeedInterval(@FieldMap Map<String, Object> params,
                                                                @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlweTempAlarm")
    Observable<DataResponse> updateBlweTempAlarm(@FieldMap Map<String, Object> params,
                                                 @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlejEquipment")
    Observable<DataResponse<Device8629SettingsBean>> queryBlejEquipment(@Field("id") String id,
                                                                        @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateEquipment")
    Observable<DataResponse> updateEquipment(@FieldMap Map<String, Object> params,
                                             @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyPumpIsOpen")
    Observable<DataResponse<JSONObject>> updateBleyPumpIsOpen(@Field("id") String id,
                                                              @Field("isOpen") Integer isOpen,
                                                              @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyPump")
    Observable<DataResponse<JSONObject>> updateBleyPump(@Field("mac") String mac,
                                                        @Field("isOpen") Integer isOpen,
                                                        @Field("type") Integer type,
                                                        @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbsHomepage")
    Observable<DataResponse<Device8683WifiHomeDataBean>> queryBlbsHomepage(@Field("mac") String mac,
                                                                           @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbjChangeWaterRecords")
    Observable<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> queryBlbjChangeWaterRecords(@Field("page") int page,
                                                                                                           @Field("mac") String mac,
                                                                                                           @Header("an") @f_2 String an);

    /**
     * isCloseOutage and duration are Strings here, while updateBleyEquipmentPump sends similar
     * values as Integer. A null String omits the field in the same way a null Integer does.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyEquipmentOutage")
    Observable<DataResponse<JSONObject>> updateBlbyEquipmentOutage(@Field("id") String id,
                                                                   @Field("isCloseOutage") String isCloseOutage,
                                                                   @Field("duration") String duration,
                                                                   @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlelCPumpSub")
    Observable<DataResponse<JSONObject>> updateBlelCPumpSub(@FieldMap Map<String, Object> params,
                                                            @Header("an") @f_2 String an);

    /**
     * Like queryRoomList, this is a plain Call. execute() blocks the calling thread, so on Android
     * it must not run on the main thread.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveLbwyAlarm")
    Call<DataResponse> saveLbwyAlarm(@Field("recordsJson") String recordsJson,
                                     @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateWatervalveAstrict")
    Observable<DataResponse<JSONObject>> updateWatervalveAstrict(@Field("id") String id,
                                                                 @Field("astrictValue") int astrictValue,
                                                                 @Field("isAstrict") String isAstrict,
                                                                 @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlblChangeWaterRecords")
    Observable<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> queryBlblChangeWaterRecords(@Field("page") int page,
                                                                                                           @Field("mac") String mac,
                                                                                                           @Header("an") @f_2 String an);

    @POST("vc-airmas-ws-1.0.2/api/m/logout")
    Observable<DataResponse> logout(@Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlelTempRecords")
    Observable<DataResponse<Query8626WaterTempRecordsBean>> queryBlelTempRecords(@FieldMap Map<String, Object> params,
                                                                                 @Header("an") @f_2 String an);

    /**
     * setTemp is a float and is sent through String.valueOf. So 26.5f goes out as "26.5" and 26f
     * as "26.0", while the int fields beside it have no decimal part. Changing it to int or double
     * changes the text the server receives.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsCTemp")
    Observable<DataResponse> updateBlbsCTemp(@Field("id") String id,
                                             @Field("tempUnit") int tempUnit,
                                             @Field("comTemperature") int comTemperature,
                                             @Field("comType") int comType,
                                             @Field("isHeating") int isHeating,
                                             @Field("setTemp") float setTemp,
                                             @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryGatewayEquipment")
    Observable<DataResponse<JsonObject>> queryGatewayEquipment(@Field("id") String id,
                                                               @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBllyHomepage")
    Observable<DataResponse<Device8661HomeDataBean>> queryBllyHomepage(@Field("mac") String mac,
                                                                       @Header("an") @f_2 String an);
}

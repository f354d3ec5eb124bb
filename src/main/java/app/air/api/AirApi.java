package app.air.api;

import com.pritarel.smarthome.core.bean.AddEquipmentBean;
import com.pritarel.smarthome.core.bean.Device3201HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8615HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8659HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8661SettingsBean;
import com.pritarel.smarthome.core.bean.JpushResultBean;
import com.pritarel.smarthome.core.bean.MostRecentlyDetailRecordsBean;
import com.pritarel.smarthome.core.bean.Query1320MedicineEquipmentBean;
import com.pritarel.smarthome.core.bean.Query3918RecordsBean;
import com.pritarel.smarthome.core.bean.Query3931MoveRecordsBean;
import com.pritarel.smarthome.core.bean.Query3931UvAnionRecordsBean;
import com.pritarel.smarthome.core.bean.Query6223DetectorSettingBean;
import com.pritarel.smarthome.core.bean.Query6632AlarmRecordsBean;
import com.pritarel.smarthome.core.bean.Query6831AlarmRecordsBean;
import com.pritarel.smarthome.core.bean.Query8601WorkRecordsBean;
import com.pritarel.smarthome.core.bean.Query8626WorkRecordsBean;
import com.pritarel.smarthome.core.bean.Query8651WaterTempRecordsBean;
import com.pritarel.smarthome.core.bean.Query8651WorkRecordsBean;
import com.pritarel.smarthome.core.bean.Query8655ElectricRecordsBean;
import com.pritarel.smarthome.core.bean.Query8655MaxElectricBean;
import com.pritarel.smarthome.core.bean.Query8681CommonRecordsBean;
import com.pritarel.smarthome.core.bean.Query8681WaterTempRecordsBean;
import com.pritarel.smarthome.core.bean.QueryEquipmentStatusBean;
import com.pritarel.smarthome.core.bean.QueryHomeListBean;
import com.pritarel.smarthome.core.bean.QueryInformationReviewBean;
import com.pritarel.smarthome.core.bean.QueryRecordsBaseBean;
import com.pritarel.smarthome.core.bean.QueryRecordsBean;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.Observable;

import java.util.Map;

import m0.f_2;

import org.json.JSONObject;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit service for the air endpoints. Every path here has no leading slash, so it is resolved
 * against the Retrofit base URL rather than replacing its path. The Observable return types need
 * an RxJava 2 call adapter registered on the Retrofit instance. Each call carries the header "an";
 * Retrofit leaves out a header whose value is null.
 */
public interface AirApi {
    /**
     * page is a String here but an int elsewhere. Form fields go out as text, so "2" and 2 produce
     * the same page=2.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryInformationReview")
    Observable<DataResponse<QueryInformationReviewBean>> queryInformationReview(@Field("id") String id, @Field("page") String page, @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbsMaxElectric")
    Observable<DataResponse<Query8655MaxElectricBean>> queryBlbsMaxElectric(@FieldMap Map<String, Object> map, @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlweElectricRecords")
    Observable<DataResponse<Query8655ElectricRecordsBean>> queryBlweElectricRecords(@FieldMap Map<String, Object> map, @Header("an") @f_2 String an);

    /**
     * page is a primitive int, so it is always sent, including 0. type is a String and is left out
     * when null.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryLlseDoseAlarmRecords")
    Observable<DataResponse<Query6632AlarmRecordsBean>> queryLlseDoseAlarmRecords(@Field("page") int page, @Field("mac") String mac, @Field("type") String type, @Header("an") @f_2 String an);

    /**
     * 查询最近一次拍照详情 照片
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryMostRecentlyPhoteDetailRecords")
    Observable<DataResponse<MostRecentlyDetailRecordsBean>> queryMostRecentlyPhoteDetailRecords(@Field("timeZone") String timeZone, @Field("mac") String mac, @Header("an") @f_2 String an);

    //新增渔业和小型养殖记录
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveBlbsPiscicultureRecord")
    Observable<DataResponse> saveBlbsPiscicultureRecord(@FieldMap Map<String, Object> map, @Header("an") @f_2 String an);

    /**
     * 点赞
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/praiseInformation")
    Observable<DataResponse> praiseInformation(@Field("id") String id, @Header("an") @f_2 String an);

    /**
     * The parameter is named header but fills the same "an" header as the an parameters.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSelySub")
    Observable<DataResponse<JSONObject>> updateSelySub(@FieldMap Map<String, Object> map, @Header("an") @f_2 String header);

    /**
     * 修改循环周期
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlelPeriod")
    Observable<DataResponse<JSONObject>> updateBlelPeriod(@Field("id") String id, @Field("period") String period, @Header("an") @f_2 String header);

    /**
     * 查询探测器设置信息
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryDetectorEquipment")
    Observable<DataResponse<Query6223DetectorSettingBean>> queryDetectorEquipment(@Field("id") String id, @Header("an") @f_2 String header);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteAllBeywSub")
    Observable<DataResponse<JSONObject>> deleteAllBeywSub(@Field("id") String id, @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateDetectorEquipmentAlarm")
    Observable<DataResponse> updateDetectorEquipmentAlarm(@FieldMap Map<String, Object> map, @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deletePumpBleyC")
    Observable<DataResponse<JSONObject>> deletePumpBleyC(@Field("id") String id, @Field("number") String number, @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyReset")
    Observable<DataResponse<JSONObject>> updateBlbyReset(@Field("mac") String mac, @Header("an") @f_2 String header);

    /**
     * number is an int here but a String in the other delete methods. Both reach the server as
     * decimal text, so 3 and "3" give the same body.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteTimeSely")
    Observable<DataResponse<JSONObject>> deleteTimeSely(@Field("id") String id, @Field("number") int count, @Header("an") @f_2 String header);

    /**
     * 设置设备的温度报警信息
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlwbTempAlarm")
    Observable<DataResponse> updateBlwbTempAlarm(@FieldMap Map<String, Object> map, @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSelySensorCorrection")
    Observable<DataResponse<JSONObject>> updateSelySensorCorrection(@Field("mac") String mac, @Header("an") @f_2 String header);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlweTempRecords")
    Observable<DataResponse<Query8651WaterTempRecordsBean>> queryBlweTempRecords(@FieldMap Map<String, Object> map, @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlywInterval")
    Observable<DataResponse<JSONObject>> updateBlywInterval(@FieldMap Map<String, Object> map, @Header("an") @f_2 String header);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyPumpSub")
    Observable<DataResponse<JSONObject>> updateBleyPumpSub(@FieldMap Map<String, Object> map, @Header("an") @f_2 String header);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlwwRecords")
    Observable<DataResponse<Query8651WorkRecordsBean>> queryBlwwRecords(@FieldMap Map<String, Object> map, @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryEquipmentStatus")
    Observable<DataResponse<QueryEquipmentStatusBean>> queryEquipmentStatus(@Field("mac") String mac, @Header("an") @f_2 String header);

    /**
     * The path is spelled updatSeyyLamp, unlike the method name. The server matches the path text,
     * so keep it exactly as written. A null value leaves the value field out of the body entirely;
     * it is not sent as empty.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updatSeyyLamp")
    Observable<DataResponse<JSONObject>> updateSeyyLamp(@Field("id") String id, @Field("value") Integer value, @Header("an") @f_2 String header);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air//updatSeyyWind")
    Observable<DataResponse<JSONObject>> updateSeyyWind(@Field("id") String id, @Field("value") Integer value, @Header("an") @f_2 String header);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryWatervalveMaxYield")
    Observable<DataResponse> queryWatervalveMaxYield(@Field("mac") String mac, @Field("startTime") String startTime, @Field("stopTime") String stopTime, @Header("an") @f_2 String header);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlywHomepage")
    Observable<DataResponse<Device8615HomeDataBean>> queryBlywHomepage(@Field("mac") String mac, @Header("an") @f_2 String header);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryLbsyAlarmList")
    Observable<DataResponse<Query6831AlarmRecordsBean>> queryLbsyAlarmList(@Field("page") int page, @Field("mac") String mac, @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlybSub")
    Observable<DataResponse<JSONObject>> updateBlybSub(@FieldMap Map<String, Object> map, @Header("an") @f_2 String header);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyFeedSub")
    Observable<DataResponse<JSONObject>> updateBlbyFeedSub(@FieldMap Map<String, Object> map, @Header("an") @f_2 String header);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlblTempCom")
    Observable<DataResponse<JSONObject>> updateBlblTempCom(@FieldMap Map<String, Object> map, @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBllbRecords")
    Observable<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> queryBllbRecords(@Field("page") int page, @Field("mac") String mac, @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlslLampSub")
    Observable<DataResponse<JSONObject>> updateBlslLampSub(@FieldMap Map<String, Object> map, @Header("an") @f_2 String header);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/setTimeMouse")
    Observable<DataResponse<JSONObject>> setTimeMouse(@Field("id") String id, @Header("an") @f_2 String header);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteFeedTimeBlbsC")
    Observable<DataResponse<JSONObject>> deleteFeedTimeBlbsC(@Field("id") String id, @Field("number") String number, @Header("an") @f_2 String an);

    /**
     * 查询首页主要信息
     *
     * @param mac 设备mac地址
     * @return DataResponse<Device3201HomeDataBean>
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySelyHomepage")
    Observable<DataResponse<Device3201HomeDataBean>> querySelyHomepage(@Field("mac") String mac, @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryJpushTags")
    Observable<DataResponse<JpushResultBean>> queryJpushTags(@FieldMap Map<String, Object> map, @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryLbsyRecords")
    Observable<DataResponse<QueryRecordsBean>> queryLbsyRecords(@FieldMap Map<String, Object> map, @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/lampEquipment")
    Observable<DataResponse<DataResponse>> lampEquipment(@Field("isOpen") String isOpen, @Field("mac") String mac, @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteHome")
    Observable<DataResponse> deleteHome(@Field("id") String id, @Header("an") @f_2 String an);

    /**
     * Primitive parameters are always sent. The float is written as its Java string form, so 25.5f
     * becomes setTemperature=25.5 and 25f becomes setTemperature=25.0, never 25.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlwwEquipment")
    Observable<DataResponse> updateBlwwEquipment(@Field("mac") String mac, @Field("isOpen") int isOpen, @Field("setTemperature") float setTemperature, @Field("tempUnit") int tempUnit,
                                                 @Field("comType") int comType, @Field("comTemperature") int comTemperature, @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryTootStartRecords")
    Observable<DataResponse<Query3931UvAnionRecordsBean>> queryTootStartRecords(@FieldMap Map<String, Object> map, @Header("an") @f_2 String an);

    /**
     * 查询设备主页信息
     *
     * @param mac mac地址
     * @return Device8659HomeDataBean
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlwbHomepage")
    Observable<DataResponse<Device8659HomeDataBean>> queryBlwbHomepage(@Field("mac") String mac, @Header("an") @f_2 String header);

    /**
     * 多时间点删除
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteTimeWatervalve")
    Observable<DataResponse<JSONObject>> deleteTimeWatervalve(@Field("id") String id, @Field("number") String number, @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlwsType")
    Observable<DataResponse> updateBlwsType(@Field("id") String id, @Field("type") int type, @Header("an") @f_2 String an);

    /**
     * recordsSetJson carries a whole JSON document as one form field. Retrofit URL-encodes it, so
     * braces, quotes and commas travel escaped and the caller passes plain JSON text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveBlbsRecords")
    Observable<DataResponse<JSONObject>> saveBlbsRecords(@Field("recordsSetJson") String data, @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsTempCom")
    Observable<DataResponse<JSONObject>> updateBlbsTempCom(@FieldMap Map<String, Object> map, @Header("an") @f_2 String an);

    /**
     * The Java names do not match the form fields. count is sent as leftRightType, and format is
     * sent as type.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjFeedMode")
    Observable<DataResponse<JSONObject>> updateBlbjFeedMode(@Field("id") String id, @Field("leftRightType") int count, @Field("type") String format, @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateMedicineEquipment")
    Observable<DataResponse> updateMedicineEquipment(@Field("id") String id, @Field("isPush") String isPush, @Field("medicine") String medicine, @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/savePmRecords")
    Observable<DataResponse> savePmRecords(@Field("recordsSetJson") String async, @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySteRecords")
    Observable<DataResponse<Query3918RecordsBean>> querySteRecords(@Field("mac") String mac, @Field("day") String day, @Header("an") @f_2 String an);

    /**
     * 查询home list
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryHomeList")
    retrofit2.d_2<DataResponse<QueryHomeListBean>> queryHomeList(@Field("page") int page, @Header("an") @f_2 String an);

    /**
     * The double is sent in Java string form, so 26 becomes temp=26.0. 1e-5 would be sent as
     * temp=1.0E-5.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlblTemp")
    Observable<DataResponse> updateBlblTemp(@Field("mac") String mac, @Field("temp") double temp, @Header("an") @f_2 String an);

    /**
     * 循环泵远程开关
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyCPumpIsOpen")
    Observable<DataResponse<JSONObject>> updateBleyCPumpIsOpen(@Field("id") String id, @Field("isOpen") Integer isOpen, @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/informationTopReview")
    Observable<DataResponse> informationTopReview(@Field("id") String id, @Field("reviewId") String reviewId, @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveSteRecords")
    Observable<DataResponse> saveSteRecords(@Field("recordsSetJson") String str, @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlweIsOpen")
    Observable<DataResponse> updateBlweIsOpen(@Field("id") String id, @Field("isOpen") int isOpen, @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjPeriod")
    Observable<DataResponse<JSONObject>> updateBlbjPeriod(@Field("id") String id, @Field("period") String period, @Header("an") @f_2 String header);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSelyFan")
    Observable<DataResponse<JSONObject>> updateSelyFan(@Field("mac") String mac, @Field("type") int type, @Field("fan") int fan, @Header("an") @f_2 String header);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSterWifiIsOpen")
    Observable<DataResponse<JSONObject>> updateSterWifiIsOpen(@Field("id") String id, @Field("isOpen") String type, @Header("an") @f_2 String header);

    /**
     * itemPosition is sent as the lamp field. Whatever index the caller passes is the value
     * stored, with no mapping here.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSelyEquipment")
    Observable<DataResponse<JSONObject>> updateSelyEquipment(@Field("id") String id, @Field("lamp") int itemPosition, @Header("an") @f_2 String header);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlblTempRecords")
    Observable<DataResponse<Query8681WaterTempRecordsBean>> queryBlblTempRecords(@FieldMap Map<String, Object> map, @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/addEquipment")
    Observable<DataResponse<AddEquipmentBean>> addEquipment(@FieldMap Map<String, Object> map, @Header("an") @f_2 String an);

    /**
     * The return type is LiveDataWithState, not Observable. Retrofit needs a call adapter factory
     * that yields this type. Without one, the call fails when the method is first used, not at
     * compile time.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryMedicineEquipment")
    LiveDataWithState<DataResponse<Query1320MedicineEquipmentBean>> queryMedicineEquipment(@Field("id") String id, @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlblKw")
    Observable<DataResponse<JSONObject>> updateBlblKw(@Field("mac") String mac, @Field("kw") int kw, @Field("type") int type, @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbyFeedRecords")
    Observable<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> queryBlbyFeedRecords(@Field("page") int page, @Field("mac") String mac, @Header("an") @f_2 String an);

    /**
     * 多时间点删除
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteTimeWaterflowers")
    Observable<DataResponse<JSONObject>> deleteTimeWaterflowers(@Field("id") String id, @Field("number") String number, @Header("an") @f_2 String an);

    /**
     * isOpen is a String here but an int in updateBlweIsOpen. The server receives whatever text
     * the caller passes, so the caller must supply the exact value the endpoint expects.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsSubIsOpen")
    Observable<DataResponse<JSONObject>> updateBlbsSubIsOpen(@Field("id") String id, @Field("isOpen") String isOpen, @Field("type") int type, @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlwsKw")
    Observable<DataResponse> updateBlwsKw(@Field("id") String id, @Field("kw") int itemPosition, @Header("an") @f_2 String header);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlelSterilizeRecords")
    Observable<DataResponse<Query8626WorkRecordsBean>> queryBlelSterilizeRecords(@FieldMap Map<String, Object> map, @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateIntelligentEquipment")
    Observable<DataResponse> updateIntelligentEquipment(@FieldMap Map<String, Object> map, @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBllwSub")
    Observable<DataResponse<JSONObject>> updateBllwSub(@FieldMap Map<String, Object> map, @Header("an") @f_2 String header);

    /**
     * 按传入的完整地址发起 GET 请求
     */
    @GET
    Observable<DataResponse> postRaw(@Url String url, @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryWatervalveYieldRecords")
    Observable<DataResponse<Query8601WorkRecordsBean>> queryWatervalveYieldRecords(@Field("page") int page, @Field("mac") String mac, @Header("an") @f_2 String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlblReset")
    Observable<DataResponse<JSONObject>> updateBlblReset(@Field("mac") String mac, @Header("an") @f_2 String header);

    /**
     * 查询设备信息
     *
     * @param id     设备id
     * @param header header
     * @return DataResponse<Device8661SettingsBean>
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBllyEquipment")
    Observable<DataResponse<Device8661SettingsBean>> queryBllyEquipment(@Field("id") String id, @Header("an") @f_2 String header);

    /**
     * count is sent as the kw field, and type is sent alongside it as a separate field.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyPumpKw")
    Observable<DataResponse<JSONObject>> updateBlbyPumpKw(@Field("mac") String mac, @Field("kw") int count, @Field("type") int type, @Header("an") @f_2 String header);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlejSub")
    Observable<DataResponse<JSONObject>> updateBlejSub(@FieldMap Map<String, Object> map, @Header("an") @f_2 String header);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlslOutletSub")
    Observable<DataResponse<JSONObject>> updateBlslOutletSub(@FieldMap Map<String, Object> map, @Header("an") @f_2 String header);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveHygrometerGrowthRecord")
    Observable<DataResponse> saveHygrometerGrowthRecord(@FieldMap Map<String, Object> map, @Header("an") @f_2 String header);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryTootMoveListNew")
    Observable<DataResponse<Query3931MoveRecordsBean>> queryTootMoveListNew(@FieldMap Map<String, Object> map, @Header("an") @f_2 String an);

    /**
     * This path starts with vc-airmas-ws and api/m, not vc-air-ws and api/air. Both prefixes are
     * resolved against the same base URL, so that base must be the common root of both services.
     * Adding a prefix to the base URL would break one group or the other.
     */
    @FormUrlEncoded
    @POST("vc-airmas-ws-1.0.2/api/m/updatePassword")
    Observable<DataResponse> updatePassword(@FieldMap Map<String, Object> map, @Header("an") @f_2 String an);

}

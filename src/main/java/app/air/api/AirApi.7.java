package app.air.api;

import com.google.gson.JsonObject;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.bean.Device8626AppointsDataBean;
import com.pritarel.smarthome.core.bean.Device8626IconBean;
import com.pritarel.smarthome.core.bean.Device8629HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8629sColorSetBean;
import com.pritarel.smarthome.core.bean.Device8651HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8653HomeDataBean;
import com.pritarel.smarthome.core.bean.MySharedDeviceBean;
import com.pritarel.smarthome.core.bean.Query3210TempRecordsBean;
import com.pritarel.smarthome.core.bean.Query3210WorkRecordsBean;
import com.pritarel.smarthome.core.bean.Query6003RecordsBean;
import com.pritarel.smarthome.core.bean.Query6150RecordsBean;
import com.pritarel.smarthome.core.bean.Query8136MoveRecordsBean;
import com.pritarel.smarthome.core.bean.Query8215RecordsBean;
import com.pritarel.smarthome.core.bean.Query8601ValveRecordsBean;
import com.pritarel.smarthome.core.bean.Query8601WiFiSettingBean;
import com.pritarel.smarthome.core.bean.Query8621OutletRecordsBean;
import com.pritarel.smarthome.core.bean.Query8651WaterTempRecordsBean;
import com.pritarel.smarthome.core.bean.Query8651WorkRecordsBean;
import com.pritarel.smarthome.core.bean.Query8653TempRecordsBean;
import com.pritarel.smarthome.core.bean.Query8659AmbientTempRecordsBean;
import com.pritarel.smarthome.core.bean.QueryAirTypeListBean;
import com.pritarel.smarthome.core.bean.QueryEquipmentListBean;
import com.pritarel.smarthome.core.bean.RecentRecordsBean;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.z_2;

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
 * Retrofit service for the device endpoints. Every method sends the session token in the "an"
 * header. Retrofit leaves a header out when its value is null, so a missing token reaches the
 * server as an absent header, not an empty one. Paths have no leading slash, so they resolve below
 * the base URL's path instead of replacing it.
 */
public interface AirApi {
    /**
     * Posts to updateBlblFeedIsOpen with a type field. updateFeedOpen posts to a different path
     * without one, so the two are not interchangeable. The int type goes out as decimal text, for
     * example 2 becomes "2".
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlblFeedIsOpen")
    z_2<DataResponse<JSONObject>> updateFeedOpenByType(
            @Field("id") String id,
            @Field("isOpen") String isOpen,
            @Field("type") int type,
            @Header("an") @f_2 String token);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateMGroup")
    z_2<DataResponse> updateGroup(
            @Field("id") String groupId,
            @Field("name") String groupName,
            @Field("describe") String describe,
            @Header("an") @f_2 String token
    );

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryWatervalveEquipment")
    z_2<DataResponse<Query8601WiFiSettingBean>> queryWaterValveEquipment(
        @Field("id") String id,
        @Header("an") @f_2 String token
    );

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteBleyLamp")
    z_2<DataResponse<JSONObject>> deleteLamp(
        @Field("id") String id,
        @Field("number") String number,
        @Header("an") @f_2 String token
    );

    @POST("vc-air-ws-1.0.2/api/air/queryMyShare")
    z_2<DataResponse<MySharedDeviceBean>> queryMyShare(@Header("an") @f_2 String token);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyFeedIsOpen")
    z_2<DataResponse<JSONObject>> updateFeedOpen(
        @Field("id") String id,
        @Field("isOpen") String isOpen,
        @Header("an") @f_2 String token
    );

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryPhotoRecords")
    z_2<DataResponse<Query8215RecordsBean>> queryPhotoRecords(
            @FieldMap Map<String, Object> map,
            @Header("an") @f_2 String token
    );

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlweRecords")
    z_2<DataResponse<Query8651WorkRecordsBean>> queryWorkRecords(
            @FieldMap Map<String, Object> map,
            @Header("an") @f_2 String token
    );

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateWaterflowersStartTimeIsOpen")
    z_2<DataResponse<JSONObject>> updateStartTimeOpen(
        @Field("id") String id,
        @Field("startTimeIsOpen") String startTimeIsOpen,
        @Header("an") @f_2 String token
    );

    /**
     * recordsSetJson is a single form field holding JSON text that the caller has already
     * serialised. Retrofit URL-encodes it as a whole. The body type is raw DataResponse, so Gson
     * gets no declared type for any generic payload inside it.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveSterWifiRecords")
    z_2<DataResponse> saveWifiRecords(
            @Field("recordsSetJson") String recordsSetJson,
            @Header("an") @f_2 String token
    );

    /**
     * page is a primitive int, so it is always sent, including 0.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBleyOutletRecords")
    z_2<DataResponse<Query8621OutletRecordsBean>> queryOutletRecords(
            @Field("page") int page,
            @Field("mac") String mac,
            @Header("an") @f_2 String token
    );

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateHygrometerImg")
    z_2<DataResponse> updateHygrometerImage(
            @FieldMap() Map<String, Object> map,
            @Header("an") @f_2 String token
    );



    /**
     * 电子阀门-工作历史
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryWatervalveRecords")
    z_2<DataResponse<Query8601ValveRecordsBean>> queryValveRecords(
            @FieldMap Map<String, Object> map,
            @Header("an") @f_2 String token
    );

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlwwTempRecords")
    z_2<DataResponse<Query8651WaterTempRecordsBean>> queryWaterTempRecords2(
            @FieldMap Map<String, Object> map,
            @Header("an") @f_2 String token
    );

    /**
     * 根据设备ID关闭设备
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateAirIsOpen")
    z_2<DataResponse<DataResponse>> updateAirOpen(
            @Field("isOpen") int isOpen,
            @Field("id") String id,
            @Header("an") @f_2 String token
    );

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryPurifierRecords")
    z_2<DataResponse<Query6150RecordsBean>> queryPurifierRecords(
            @FieldMap Map<String, Object> map,
            @Header("an") @f_2 String token
    );

    /**
     * 修改设备推送
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSelyPushEquipment")
    z_2<DataResponse<JSONObject>> updateSelfPushEquipment(
            @FieldMap Map<String, Object> map,
            @Header("an") @f_2 String token
    );

    /**
     * 查询历史通知消息
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryRecords")
    z_2<DataResponse<Query6003RecordsBean>> queryRecords2(
            @FieldMap Map<String, Object> map,
            @Header("an") @f_2 String token
    );

    /***
     * 删除灭蚊的定时
     * */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteTimeMosquito")

    z_2<DataResponse<JSONObject>> deleteTimer(
        @Field("id") String id,
        @Field("number") String number,
        @Header("an") @f_2 String token
    );

    /**
     * 修改风扇模式
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyRotateSpeed")
    z_2<DataResponse<JSONObject>> updateRotateSpeed(
        @Field("id") String id,
        @Field("rotateSpeed") Integer rotateSpeed,
        @Header("an") @f_2 String token
    );

    /**
     * Same pattern as saveWifiRecords: the whole record set travels as JSON text in one form
     * field.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveBleyFeedRecords")
    z_2<DataResponse<JSONObject>> saveFeedRecords(
            @Field("recordsSetJson") String recordsSetJson,
            @Header("an") @f_2 String token
    );

    /**
     * Posts to deleteBeywSub with no type field. deleteSubWithType posts to deleteBllwSub and adds
     * type, so the two calls reach different endpoints.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteBeywSub")
    z_2<DataResponse<JSONObject>> deleteSubDevice2(
        @Field("id") String id,
        @Field("number") String number,
        @Header("an") @f_2 String token
    );

    /**
     * 根据设备ID查询装置信息
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlejsEquipment")
    z_2<DataResponse<Device8629sColorSetBean>> queryColorEquipment2(
        @Field("id") String id,
        @Header("an") @f_2 String token
    );

    /**
     * type is a boxed Integer. When it is null the field is omitted, not sent as "null"; an int
     * parameter would always be sent. rotateSpeed in updateRotateSpeed behaves the same way.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyEquipmentType")
    z_2<DataResponse<JSONObject>> updateEquipmentType(
        @Field("id") String id,
        @Field("type") Integer type,
        @Header("an") @f_2 String token
    );

    /**
     * 修改水流电流停电断电设定
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlblEquipmentOutage")
    z_2<DataResponse<JSONObject>> updateEquipmentOutage(
        @Field("id") String id,
        @Field("type") int type,
        @Field("isCloseOutage") String isCloseOutage,
        @Field("duration") String duration,
        @Header("an") @f_2 String token
    );

    /**
     * 查询最新的详细的记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryMostRecentlyDetailRecords")
    z_2<DataResponse<RecentRecordsBean>> queryMostRecentDetails(
        @Field("timeZone") String timeZone,
        @Field("mac") String mac,
        @Header("an") @f_2 String token
    );

    /**
     * 根据设备ID控制氧气泵模式
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlByAirpumpMode")
    z_2<DataResponse<JSONObject>> updateAirpumpMode(
        @Field("id") String id,
        @Field("type") int type,
        @Header("an") @f_2 String token
    );

    /**
     * 修改滤芯的使用预警
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlywPeriod")
    z_2<DataResponse<JSONObject>> updatePeriod(
        @Field("id") String id,
        @Field("period") String period,
        @Header("an") @f_2 String token
    );
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBleyEquipment")
    z_2<DataResponse<Device8621SettingsBean>> queryLampEquipment3(
        @Field("id") String id,
        @Header("an") @f_2 String token
    );

    /**
     * 修改子设备开关
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBllwSubIsOpen")
    z_2<DataResponse<JSONObject>> updateSubOpen(
        @Field("id") String id,
        @Field("isOpen") String isOpen,
        @Field("type") int type,
        @Header("an") @f_2 String token
    );

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveSeylTempRecords")
    z_2<DataResponse> saveTempRecords(
            @Field("recordsSetJson") String recordsSetJson,
            @Header("an") @f_2 String token
    );

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlybReset")
    z_2<DataResponse<JSONObject>> updateReset(
        @Field("id") String id,
        @Field("period") String period,
        @Field("type") int type,
        @Header("an") @f_2 String token
    );

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/resetBleyLampType")
    z_2<DataResponse<JSONObject>> resetLampType(
        @Field("mac") String mac,
        @Field("type") int type,
        @Header("an") @f_2 String token
    );

    /**
     * 查询购买空气净化器的类型
     */
    @POST("vc-air-ws-1.0.2/api/air/queryAirTypeList")
    z_2<DataResponse<QueryAirTypeListBean>> queryAirTypeList(
            @Header("an") @f_2 String token
    );

    /**
     * 查询移动的记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryByslMoveList")
    z_2<DataResponse<Query8136MoveRecordsBean>> queryMoveList(
            @FieldMap Map<String, Object> map,
            @Header("an") @f_2 String token
    );

    /**
     * Unlike deleteSubDevice2, this call always sends type, because it is a primitive int.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteBllwSub")
    z_2<DataResponse<JSONObject>> deleteSubWithType(
        @Field("id") String id,
        @Field("number") String number,
        @Field("type") int type,
        @Header("an") @f_2 String token
    );

    /**
     * 根据设备ID操作功能（暂仅限灭鼠器）
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/featureSetMouse")
    z_2<DataResponse<JSONObject>> setFeature(
        @Field("id") String id,
        @Field("type") String type,
        @Field("value") String value,
        @Header("an") @f_2 String token
    );


    /**
     * Returns a retrofit2.Call, so nothing is sent until the caller runs execute() or enqueue(). A
     * Call can run only once; a retry needs clone().
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveLbsyAlarmRecords")
    Call<DataResponse> saveAlarmRecords(
            @Field("recordsSetJson") String recordsSetJson,
            @Header("an") @f_2 String token
    );

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlweTempCom")
    z_2<DataResponse> updateTempCom2(
            @Field("mac") String mac,
            @Field("temp") int temp,
            @Field("type") int type,
            @Header("an") @f_2 String token
    );

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsCTempLampMode")
    z_2<DataResponse<JSONObject>> updateLampTempMode(
            @FieldMap Map<String, Object> map,
            @Header("an") @f_2 String token
    );

    /**
     * 电子阀门
     * 修改电子阀门 - 开关
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateWatervalveIsOpen")
    z_2<DataResponse<JSONObject>> updateWaterValveOpen(
        @Field("id") String id,
        @Field("isOpen") String isOpen,
        @Header("an") @f_2 String token
    );

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyFeed")
    z_2<DataResponse<JSONObject>> updateFeed(
        @Field("mac") String mac,
        @Header("an") @f_2 String token
    );

    /**
     * 取消设备共享
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/cancelShare")
    z_2<DataResponse<JSONObject>> cancelShare2(
        @Field("id") String id,
        @Header("an") @f_2 String token
    );

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateWaterflowersIsOpen")
    z_2<DataResponse<JSONObject>> updateWaterFlowersOpen(
        @Field("id") String id,
        @Field("isOpen") String isOpen,
        @Header("an") @f_2 String token
    );
    /**
     * Retrofit accepts the LiveDataWithState return type only if a call adapter factory for it is
     * registered on the Retrofit instance. Otherwise it throws IllegalArgumentException the first
     * time the method is called. The payload is Gson's JsonObject, not the org.json JSONObject
     * used by most methods here.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateMedicineEquipment")
    LiveDataWithState<DataResponse<JsonObject>> updateMedicineEquipment2(
        @Field("id") String id,
        @Field("isPush") String isPush,
        @Field("medicine") String medicine,
        @Header("an") @f_2 String token
    );
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateWaterflowersSub")
    z_2<DataResponse<JSONObject>> updateWaterFlowersSub(
            @Field("id") String id,
            @Field("waterflowers") String waterflowers,
            @Header("an") @f_2 String token
    );

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlweHomepage")
    z_2<DataResponse<Device8651HomeDataBean>> queryHomepageWe(
            @Field("mac") String mac,
            @Header("an") @f_2 String token
    );

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsCTemp")
    z_2<DataResponse<JSONObject>> updateTempSub(
            @FieldMap Map<String, Object> map,
            @Header("an") @f_2 String token
    );

    /**
     * Also typed with Gson's JsonObject rather than org.json's JSONObject. The two classes are
     * unrelated, and callers cannot treat one as the other.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateCommTime")
 z_2<DataResponse<JsonObject>> updateCommTime(
            @Field("type") String type,
            @Header("an") @f_2 String token
    );
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSterWifiSub")
    z_2<DataResponse<JSONObject>> updateSterWifiSub(
            @Field("id") String id,
            @Field("sterwifi") String sterwifi,
            @Header("an") @f_2 String token
    );
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjFeedSub")
    z_2<DataResponse<JSONObject>> updateFeedSub2(
            @FieldMap Map<String, Object> map,
            @Header("an") @f_2 String token
    );
    /**
     * 氧气泵
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyAirpump")
    z_2<DataResponse<JSONObject>> updateAirpumpDuration(
            @Field("id") String id,
            @Field("startDuration") int startDuration,
            @Field("endDuration") int endDuration,
            @Header("an") @f_2 String token
    );
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSelyCo2")
    z_2<DataResponse<JSONObject>> updateCo2(
            @FieldMap Map<String, Object> map,
            @Header("an") @f_2 String token
    );
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateMosquitoMode")
    z_2<DataResponse<JSONObject>> updateMosquitoMode(
            @Field("id") String id,
            @Field("mode") String mode,
            @Header("an") @f_2 String token
    );
    /**
     * 根据设备ID关闭电机
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyPumpIsOpen")
    z_2<DataResponse<JSONObject>> updatePumpOpen(
            @Field("id") String id,
            @Field("isOpen") String isOpen,
            @Header("an") @f_2 String token
    );

    @POST("vc-air-ws-1.0.2/api/air/queryBlelIcoList")
    z_2<DataResponse<Device8626IconBean>> queryIconList(
            @Header("an") @f_2 String token);
    /**
     * 修改灯光的属性
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjLampSub")
    z_2<DataResponse<JSONObject>> updateLampSub2(
            @FieldMap Map<String, Object> map,
            @Header("an") @f_2 String token
    );

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySeyyTempRecords")
    z_2<DataResponse<Query3210TempRecordsBean>> querySeyyTempRecords(
            @FieldMap Map<String, Object> map,
            @Header("an") @f_2 String token
    );

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/addMGroup")
    z_2<DataResponse> addGroup(
            @FieldMap Map<String, Object> map,
            @Header("an") @f_2 String token
    );

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateMosquitoIsOpen")
    z_2<DataResponse<JSONObject>> updateMosquitoOpen(
            @Field("id") String id,
            @Field("isOpen") String isOpen,
            @Header("an") @f_2 String token
    );

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlelSterilizeLampSub")
    z_2<DataResponse<JSONObject>> updateSterilizeLampSub(
            @FieldMap Map<String, Object> map,
            @Header("an") @f_2 String token
    );

    /**
     * Both flags are primitives and are always sent together, so one cannot be updated without
     * also sending a value for the other.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyLampRgbwIsOpen")
    z_2<DataResponse<JSONObject>> updateLampRgbwOpen(
            @Field("id") String id,
            @Field("rgbIsOpen") int rgbIsOpen,
            @Field("wIsOpen") int wIsOpen,
            @Header("an") @f_2 String token
    );

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteTimeSterWifi")
    z_2<DataResponse<JSONObject>> deleteSterWifiTimer(
            @Field("id") String id,
            @Field("number") String number,
            @Header("an") @f_2 String token
    );

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsLampSub")
    z_2<DataResponse<JSONObject>> updateBsLampSub(
            @FieldMap Map<String, Object> map,
            @Header("an") @f_2 String token
    );

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlelEquipment")
    z_2<DataResponse<Device8626AppointsDataBean>> queryAppointEquipment(@Field("id") String id, @Header("an") @f_2 String token);

    /**
     * This call and deleteOtherAccountBinding use the vc-airmas-ws prefix instead of vc-air-ws, so
     * they reach a different service under the same base URL. pwd travels as a form field in the
     * request body. This interface only URL-encodes it.
     */
    @FormUrlEncoded
    @POST("vc-airmas-ws-1.0.2/api/m/perpetualLogout")
    z_2<DataResponse> perpetualLogout(@Field("pwd") String pwd,
                                                  @Header("an") @f_2 String token);

    @FormUrlEncoded
    @POST("vc-airmas-ws-1.0.2/api/m/deleteOhterAccountBinding")
    z_2<DataResponse> deleteOtherAccountBinding(@Field("accountType") String accountType,
                                                  @Header("an") @f_2 String token);


    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjLampRgbwType")
    z_2<DataResponse<JSONObject>> updateLampRgbwType3(@FieldMap Map<String, Object> map, @Header("an") @f_2 String token);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBeywIsOpen")
    z_2<DataResponse<JSONObject>> updateEywOpen(@Field("id") String id, @Field("isOpen") String isOpen, @Header("an") @f_2 String token);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlwsHomepage")
    z_2<DataResponse<Device8653HomeDataBean>> queryWsHomepage(@Field("mac") String mac, @Header("an") @f_2 String token);

    /**
     * temp is an int, so no fractional value can be sent here. updateBjTemp is the one temperature
     * setter that takes a double.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlwsTemp")
    z_2<DataResponse> updateWsTemp(@Field("mac") String mac,
                                               @Field("temp") int temp,
                                               @Header("an") @f_2 String token);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySeyyRecords")
    z_2<DataResponse<Query3210WorkRecordsBean>> querySeyyWorkRecords(@Field("page") int page, @Field("mac") String mac, @Header("an") @f_2 String token);

    /**
     * 进入首页查询数据
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlejHomepage")
    z_2<DataResponse<Device8629HomeDataBean>> queryJsHomepage(@Field("mac") String mac,
                                                                     @Header("an") @f_2 String token);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlwsTempRecords")
    z_2<DataResponse<Query8653TempRecordsBean>> queryWsTempRecords(@FieldMap Map<String, Object> map, @Header("an") @f_2 String token);

    /**
     * temperature is a double sent as its decimal string: 25.5 becomes "25.5", and 25.0 becomes
     * "25.0". The server therefore receives a fractional form even for whole values.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjTemp")
    z_2<DataResponse> updateBjTemp (@Field("mac") String deviceMac,
                                                @Field("temp") double temperature,
                                                @Header("an") @f_2 String token
                                                );

    /**
     * All four values are primitives, so proTemp is sent on every call whatever isProTemp holds.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlslProOutletTemp")
    z_2<DataResponse<JSONObject>> updateProOutletTemp(@Field("id") String id,
                                                             @Field("isProTemp") int isProTemp,
                                                             @Field("proTemp") int proTemp,
                                                             @Field("type") int type,
                                                             @Header("an") @f_2 String token);
    /*
     * 修改设备配置信息
     * */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateAirCo2Equipment")
    z_2<DataResponse<JSONObject>> updateCo2Equipment(@FieldMap Map<String, Object> fieldMap, @Header("an") @f_2 String token);
    /**
     * The form key is "mac", not the parameter name deviceMac. This path is updateBlbyTempCom,
     * while updateTempCom2 posts to updateBlweTempCom.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyTempCom")
    z_2<DataResponse<JSONObject>> updateLampTempCom(@Field("mac") String deviceMac,
                                                          @Field("temp") int temperature,
                                                          @Field("type") int type,
                                                          @Header("an") @f_2 String token);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlwbTempRecords")
    z_2<DataResponse<Query8659AmbientTempRecordsBean>> queryAmbientTempRecords(@FieldMap Map<String, Object> map, @Header("an") @f_2 String token);

    /**
     * Like saveAlarmRecords, this returns a Call. Its execute() blocks the calling thread, so it
     * must not run on the Android main thread.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryEquipmentList")
    Call<DataResponse<QueryEquipmentListBean>> queryEquipmentList2(
            @FieldMap Map<String, Object> map,
            @Header("an") @f_2 String token
    );

    /**
     * bluetoothMac is sent under the key "mac". The body type is raw DataResponse, so any payload
     * is not bound to a specific bean type.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryByslHomepage")
    z_2<DataResponse> queryProHomepage(@Field("mac") String bluetoothMac,
                                              @Header("an") @f_2 String token);
}

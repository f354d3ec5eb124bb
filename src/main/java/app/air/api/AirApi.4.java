package app.air.api;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import com.google.gson.JsonObject;
import com.pritarel.smarthome.core.bean.Device3101And3102HomeBean;
import com.pritarel.smarthome.core.bean.Device3516HomeDataBean;
import com.pritarel.smarthome.core.bean.Device3911HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8605HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8651HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8659SettingsBean;
import com.pritarel.smarthome.core.bean.Device8681SettingsBean;
import com.pritarel.smarthome.core.bean.Device8683HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8683cHomeDataBean;
import com.pritarel.smarthome.core.bean.MostRecentlyDetailRecordsBean;
import com.pritarel.smarthome.core.bean.Query3918RecordsBean;
import com.pritarel.smarthome.core.bean.Query6003RecordsBean;
import com.pritarel.smarthome.core.bean.Query6003cSettingBean;
import com.pritarel.smarthome.core.bean.Query6223AirIndexRecordBean;
import com.pritarel.smarthome.core.bean.Query8218PhotoRecords;
import com.pritarel.smarthome.core.bean.Query8580MouseRecordsBean;
import com.pritarel.smarthome.core.bean.Query8621FeedRecordsBean;
import com.pritarel.smarthome.core.bean.Query8621PumpRecordsBean;
import com.pritarel.smarthome.core.bean.Query8681CommonRecordsBean;
import com.pritarel.smarthome.core.bean.Query8681WaterTempRecordsBean;
import com.pritarel.smarthome.core.bean.Query8683CommonRecordsBean;
import com.pritarel.smarthome.core.bean.QueryEquipmentShareBean;
import com.pritarel.smarthome.core.bean.QueryMyGatewayEquipmentListBean;
import com.pritarel.smarthome.core.bean.QueryRecordsBaseBean;
import com.pritarel.smarthome.core.bean.QueryRecordsBean;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.Observable;

import java.util.Map;

import annotation.Required;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Retrofit declaration of the form-encoded POST endpoints. Each method sends deviceUniqueId in the
 * "an" header. As far as Retrofit goes, a null header value is dropped, so the request is then
 * sent without it. Paths are relative and resolve against the base URL of the Retrofit instance
 * that builds this interface. Most methods return an RxJava Observable, so an RxJava call adapter
 * must be registered. Nothing is sent until subscription, and each new subscription sends the
 * request again.
 */
public interface AirApi {

    /**
     * This is the only path under "vc-airmas-ws-1.0.2"; every other method uses "vc-air-ws-1.0.2",
     * so changing the shared prefix must leave this one as it is. Map keys become form field
     * names. Retrofit throws IllegalArgumentException for a null map, a null key or a null value,
     * and sends every other value via toString().
     */
    @FormUrlEncoded
    @POST("vc-airmas-ws-1.0.2/api/m/updatePhone")
    Observable<DataResponse> updatePhone(
            @FieldMap Map<String,Object> datas,
            @Header("an")@Required String deviceUniqueId);

    /**
     * The mac goes in the "id" field here, while many other endpoints name it "mac". The key is
     * what the server reads, so keep it per endpoint rather than making the names uniform.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlwwSpecies")
    Observable<DataResponse> updateBlwwSpecies(
            @Field("id") String mac,
            @Field("species") String species,
            @Field("speciesTemp") String speciesTemp,
            @Header("an")@Required String deviceUniqueId);

    /**
     * number and type are ints sent as decimal text, e.g. number 2 becomes "number=2".
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjPumpName")
    Observable<DataResponse<JSONObject>> updateBlbjPumpName(
            @Field("id") String mac,
            @Field("name") String name,
            @Field("number") int number,
            @Field("type") int type,
            @Header("an")@Required String deviceUniqueId);

    /**
     * The device is keyed by "mac" here, unlike updateBlbjPumpName, which uses "id".
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjLampMode")
    Observable<DataResponse<JSONObject>> updateBlbjLampMode(
            @Field("mac") String mac,
            @Field("type") int type,
            @Header("an")@Required String deviceUniqueId);

    /**
     * kw and type are ints and are always sent, so 0 is a real value here, not an absent one.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjKw")
    Observable<DataResponse<JSONObject>> updateBlbjKw(
            @Field("mac") String mac,
            @Field("kw") int kw,
            @Field("type") int type,
            @Header("an")@Required String deviceUniqueId);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsCReset")
    Observable<DataResponse<JSONObject>> updateBlbsCReset(
            @Field("id") String mac,
            @Header("an")@Required String deviceUniqueId);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsCFeedSub")
    Observable<DataResponse<JSONObject>> updateBlbsCFeedSub(
            @FieldMap Map<String, Object> datas,
            @Header("an")@Required String deviceUniqueId);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyDeviceDisplay")
    Observable<DataResponse<JSONObject>> updateBlbyDeviceDisplay(
            @FieldMap Map<String, Object> datas,
            @Header("an")@Required String deviceUniqueId);

    /**
     * page and the device id are the only filters; page is sent as given, with no bound checked
     * here.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbsPiscicultureList")
    Observable<DataResponse<QueryRecordsBaseBean<Query8683CommonRecordsBean>>> queryBlbsPiscicultureList(
            @Field("page") int page,
            @Field("id") String mac,
            @Header("an")@Required String deviceUniqueId);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyMode")
    Observable<DataResponse<JSONObject>> updateBleyMode(
            @Field("id") String mac,
            @Field("type")String type,
            @Header("an")@Required String deviceUniqueId);

    /**
     * isCloseOutage and duration are Strings, so each is sent exactly as the caller formats it,
     * and a null one is omitted.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyEquipmentOutage")
    Observable<DataResponse<JSONObject>> updateBleyEquipmentOutage(
            @Field("id") String mac,
            @Field("isCloseOutage") String isCloseOutage,
            @Field("duration") String duration,
            @Header("an")@Required String deviceUniqueId);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlwbSub")
    Observable<DataResponse<JSONObject>> updateBlwbSub(
            @FieldMap Map<String, Object> datas,
            @Header("an")@Required String deviceUniqueId);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlblOutletSub")
    Observable<DataResponse<JSONObject>> updateBlblOutletSub(
            @FieldMap Map<String, Object> datas,
            @Header("an")@Required String deviceUniqueId);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyCPumpSub")
    Observable<DataResponse<JSONObject>> updateBleyCPumpSub(
            @FieldMap Map<String, Object> datas,
            @Header("an")@Required String deviceUniqueId);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyPumpSub")
    Observable<DataResponse<JSONObject>> updateBlbyPumpSub(
            @FieldMap Map<String, Object> datas,
            @Header("an")@Required String deviceUniqueId);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsCPumpOutage")
    Observable<DataResponse<JSONObject>> updateBlbsCPumpOutage(
            @FieldMap Map<String, Object> datas,
            @Header("an")@Required String deviceUniqueId);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateLbsyClockEquipment")
    Observable<DataResponse<JSONObject>> updateLbsyClockEquipment(
            @FieldMap Map<String, Object> datas,
            @Header("an")@Required String deviceUniqueId);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjSubLampIsOpen")
    Observable<DataResponse<JSONObject>> updateBlbjSubLampIsOpen(
            @Field("id") String mac,
            @Field("isOpen") String isOpen,
            @Header("an")@Required String deviceUniqueId);
    /**
     * number is a String here but an int in deleteTimeMouse. A null String is left out of the body
     * by Retrofit rather than sent empty.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteBlbjSubLamp")
    Observable<DataResponse<JSONObject>> deleteBlbjSubLamp(
            @Field("id") String mac,
            @Field("number") String number,
            @Header("an")@Required String deviceUniqueId);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteBlelSterilizeLamp")
    Observable<DataResponse<JSONObject>> deleteBlelSterilizeLamp(
            @Field("id") String mac,
            @Field("number") String number,
            @Header("an")@Required String deviceUniqueId);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteBlelPump")
    Observable<DataResponse<JSONObject>> deleteBlelPump(
            @Field("id") String mac,
            @Field("number") String number,
            @Header("an")@Required String deviceUniqueId);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteBlelLamp")
    Observable<DataResponse<JSONObject>> deleteBlelLamp(
            @Field("id") String mac,
            @Field("number") String number,
            @Header("an")@Required String deviceUniqueId);

    /**
     * This call keys the device by "mac", while the Blel delete calls above key it by "id".
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/resetBlelLampType")
    Observable<DataResponse<JSONObject>> resetBlelLampType(
            @Field("mac") String mac,
            @Field("type") int type,
            @Header("an")@Required String deviceUniqueId);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteTimeBlbyFeed")
    Observable<DataResponse<JSONObject>> deleteTimeBlbyFeed(
            @Field("id") String mac,
            @Field("number") String number,
            @Header("an")@Required String deviceUniqueId);

    /**
     * channel is the only field beyond the other delete calls, and it is always sent because an
     * int cannot be null.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteOutletTimeBlsl")
    Observable<DataResponse<JSONObject>> deleteOutletTimeBlsl(
            @Field("id") String mac,
            @Field("number") String number,
            @Field("channel") int channel,
            @Header("an")@Required String deviceUniqueId);

    /**
     * number is a primitive int, so it is always present in the body; 0 is sent as "number=0".
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteTimeMouse")
    Observable<DataResponse<JSONObject>> deleteTimeMouse(
            @Field("id") String mac,
            @Field("number") int number,
            @Header("an")@Required String deviceUniqueId);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/switchBluetooth")
    Observable<DataResponse<JSONObject>> switchBluetooth(
            @Field("mac") String mac,
            @Header("an")@Required String deviceUniqueId);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlejsLampType")
    Observable<DataResponse<JSONObject>> updateBlejsLampType(
            @FieldMap Map<String, Object> datas,
            @Header("an")@Required String deviceUniqueId);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlejsLampSub")
    Observable<DataResponse<JSONObject>> updateBlejsLampSub(
            @FieldMap Map<String, Object> datas,
            @Header("an")@Required String deviceUniqueId);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlejBright")
    Observable<DataResponse<JSONObject>> updateBlejBright(
            @Field("mac") String mac,
            @Field("type") int type,
            @Field("bright") int bright,
            @Header("an")@Required String deviceUniqueId);

    /**
     * time, bright and state are ints and are always sent together; there is no way to update one
     * alone.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlejSunset")
    Observable<DataResponse<JSONObject>> updateBlejSunset(
            @Field("mac") String mac,
            @Field("time") int time,
            @Field("bright") int bright,
            @Field("state") int state,
            @Header("an")@Required String deviceUniqueId);

    /**
     * Returns a raw DataResponse; the reply carries no typed payload.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/readMessage")
    Observable<DataResponse> readMessage(
            @Field("msgId") String msgId,
            @Header("an")@Required String deviceUniqueId);

    /**
     * power is a String, and the device goes under "id".
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSterPower")
    Observable<DataResponse<JSONObject>> updateSterPower(
            @Field("id")String devicemac,
            @Field("power")String power,
            @Header("an")@Required String deviceid);

    /**
     * temp is a float, so its text follows Float.toString: 25.5f goes out as "25.5" and 25f as
     * "25.0", not "25".
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlweTemp")
    Observable<DataResponse> updateBlweTemp(
            @Field("mac")String mac,
            @Field("temp")float temp,
            @Header("an")@Required String deviceUniqueId);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlslHomepageIsOpen")
    Observable<DataResponse> updateBlslHomepageIsOpen(
            @FieldMap Map<String, Object> datas,
            @Header("an")@Required String deviceUniqueId);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlweSpecies")
    Observable<DataResponse> updateBlweSpecies(
            @Field("id")String mac,
            @Field("species")String species,
            @Field("speciesTemp")String speciesTemp,
            @Header("an")@Required String deviceUniqueId);

    /**
     * The request goes to the path as spelled here, not to one derived from the method name.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/initalizeDevice")
    Observable<DataResponse> initializeDevice(
            @Field("id")String devicemac,
            @Header("an")@Required String deviceUniqueId);

    /**
     * Returns the settings bean named in the return type; the device goes under "id".
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryAirCo2Equipment")
    Observable<DataResponse<Query6003cSettingBean>> queryAirCo2Equipment(
            @Field("id")String mac,
            @Header("an")@Required String deviceUniqueId);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSeyyTempCom")
    Observable<DataResponse<JSONObject>> updateSeyyTempCom(
            @Field("mac")String mac,
            @Field("temp") int temp,
            @Field("type") int type,
            @Header("an")@Required String deviceUniqueId);

    /**
     * recordsSetJson carries a whole JSON document as one form value. The caller serialises it,
     * and form encoding percent-escapes its braces and quotes on the wire. The same holds for
     * every save method below that takes recordsSetJson.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveBlybFeedRecords")
    Observable<DataResponse<JSONObject>> saveBlybFeedRecords(
            @Field("recordsSetJson")String recordsSetJson,
            @Header("an")@Required String deviceUniqueId);

    /**
     * type, page and mac form the query; each int is always sent, including 0.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlywFeedRecords")
    Observable<DataResponse<Query8621FeedRecordsBean>> queryBlywFeedRecords(
            @Field("type") int type,
            @Field("page") int page,
            @Field("mac")String mac,
            @Header("an")@Required String deviceUniqueId);

    /**
     * Records query whose filters all come from the map, so the paging and range fields are
     * whatever keys the caller puts in. Same null rules as updatePhone.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryRecords")
    Observable<DataResponse<QueryRecordsBean>> queryRecords(
            @FieldMap Map<String, Object> datas,
            @Header("an")@Required String deviceUniqueId);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbyMaterialsShortageRecords")
    Observable<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> queryBlbyMaterialsShortageRecords(
            @Field("page") int page,
            @Field("mac")String mac,
            @Header("an")@Required String deviceUniqueId);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlslFeedRecords")
    Observable<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> queryBlslFeedRecords(
            @Field("page") int page,
            @Field("mac")String mac,
            @Header("an")@Required String deviceUniqueId);

    /**
     * Temperature records use the same map-driven filters; null keys or values throw before
     * sending.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbsTempRecords")
    Observable<DataResponse<Query8681WaterTempRecordsBean>> queryBlbsTempRecords(
            @FieldMap Map<String, Object> datas,
            @Header("an")@Required String deviceUniqueId);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbsChangeWaterRecords")
    Observable<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> queryBlbsChangeWaterRecords(
            @Field("page") int page,
            @Field("mac")String mac,
            @Header("an")@Required String deviceUniqueId);

    /**
     * Adds an int type to the page and mac of the neighbouring record queries; all three are
     * always present in the body.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbsRecords")
    Observable<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> queryBlbsRecords(
            @Field("page") int page,
            @Field("mac")String mac,
            @Field("type")int type,
            @Header("an")@Required String deviceUniqueId);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySteRecordsNew")
    Observable<DataResponse<Query3918RecordsBean>> querySteRecordsNew(
            @FieldMap Map<String, Object> datas,
            @Header("an")@Required String deviceUniqueId);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryPmRecords")
    Observable<DataResponse<Query6003RecordsBean>> queryPmRecords(
            @FieldMap Map<String, Object> datas,
            @Header("an")@Required String deviceUniqueId);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryDetectorRecords")
    Observable<DataResponse<Query6223AirIndexRecordBean>> queryDetectorRecords(
            @FieldMap Map<String, Object> datas,
            @Header("an")@Required String deviceUniqueId);

    /**
     * The gateway is keyed by "gatewayMac" rather than by "id" or "mac". page is sent as given,
     * with no lower bound checked here.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryGatewayEquipmentList")
    Observable<DataResponse<QueryMyGatewayEquipmentListBean>> queryGatewayEquipmentList(
            @Field("page") int page,
            @Field("gatewayMac")String gatewayMac,
            @Header("an")@Required String deviceUniqueId);

    /**
     * Returns a settings bean rather than a page of records; the device goes under "id".
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlwbEquipment")
    Observable<DataResponse<Device8659SettingsBean>> queryBlwbEquipment(@Field("id") String mac,
                                                                        @Header("an") @Required  String deviceUniqueId);

    /**
     * Same shape as queryBlwbEquipment: the device goes under "id" and the reply is a settings
     * bean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbyEquipment")
    Observable<DataResponse<Device8681SettingsBean>> queryBlbyEquipment(@Field("id") String mac,
                                                                      @Header("an") @Required  String deviceUniqueId);
    /**
     * This homepage query sends the device under "id", while the other homepage queries below send
     * it under "mac".
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbsCHomepage")
    Observable<DataResponse<Device8683cHomeDataBean>> queryBlbsCHomepage(@Field("id") String mac,
                                                                                   @Header("an") @Required  String deviceUniqueId);
    /**
     * The device is keyed by "mac" here; the response body is parsed into the homepage bean named
     * in the return type.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBllwHomepage")
    Observable<DataResponse<Device8605HomeDataBean>> queryBllwHomepage(@Field("mac") String mac,
                                                                    @Header("an") @Required  String deviceUniqueId);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlwwHomepage")
    Observable<DataResponse<Device8651HomeDataBean>> queryBlwwHomepage(@Field("mac") String mac,
                                                                    @Header("an") @Required  String deviceUniqueId);
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbsHomepage")
    Observable<DataResponse<Device8683HomeDataBean>> queryBlbsHomepage(@Field("mac") String mac,
                                                                       @Header("an") @Required  String deviceUniqueId);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySwylHomepage")
    Observable<DataResponse<Device3516HomeDataBean>> querySwylHomepage(@Field("mac") String mac,
                                                                       @Header("an") @Required  String deviceUniqueId);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySterWifiHomepage")
    Observable<DataResponse<Device3911HomeDataBean>> querySterWifiHomepage(@Field("mac") String mac,
                                                                       @Header("an") @Required  String deviceUniqueId);

    /**
     * isHumAlarm is an int but humAlarmValue is a String, so the threshold is sent exactly as the
     * caller formats it: "60" and "60.0" reach the server as different text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateHyHumidityOperation")
    Observable<DataResponse> updateHyHumidityOperation(@Field("id") String mac,
                                                       @Field("isHumAlarm") int isHumAlarm,
                                                       @Field("humAlarmValue") String humAlarmValue,
                                                       @Header("an") @Required  String deviceUniqueId);
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryMosquitoHomepage")
    Observable<DataResponse<Device3101And3102HomeBean>> queryMosquitoHomepage(@Field("mac") String mac,
                                                                        @Header("an") @Required  String deviceUniqueId);
    /**
     * Photo records are filtered only by the caller's map; same null rules as updatePhone.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBeybPhotoRecords")
    Observable<DataResponse<Query8218PhotoRecords>> queryBeybPhotoRecords(@FieldMap Map<String, Object> datas,
                                                                          @Header("an") @Required  String deviceUniqueId);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/reviewInformation")
    Observable<DataResponse> reviewInformation(@Field("id") String mac,
                                               @Field("content") String content,
                                               @Header("an") @Required  String deviceUniqueId);

    /**
     * 保存智能设备记录接口
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveRecordsIntelligent")
    Observable<DataResponse> saveRecordsIntelligent(@Field("type") int type,
                                                    @Field("recordsSetJson") String content,
                                                    @Header("an") @Required  String deviceUniqueId);

    /**
     * 查询设备分享人接口
     * @param mac
     * @param deviceUniqueId
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryEquipmentShare")
    Observable<DataResponse<QueryEquipmentShareBean>> queryEquipmentShare(@Field("id") String mac,
                                                                           @Header("an") @Required  String deviceUniqueId);
    /**
     * type is a String here, whereas saveRecordsIntelligent takes an int type. timeZone is sent as
     * whatever text the caller passes.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryMostRecentlyDetailRecordsIntelligent")
    Observable<DataResponse<MostRecentlyDetailRecordsBean>> queryMostRecentlyDetailRecordsIntelligent(@Field("type") String type,
                                                                               @Field("timeZone") String timeZone,
                                                                       @Field("mac") String mac,
                                                                       @Header("an") @Required  String deviceUniqueId);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryMostRecentlyPmDetailRecords")
    Observable<DataResponse<MostRecentlyDetailRecordsBean>> queryMostRecentlyPmDetailRecords(@Field("timeZone") String timeZone,
                                                                                                      @Field("mac") String mac,
                                                                                                      @Header("an") @Required  String deviceUniqueId);
    /**
     * isOpen is a String here, while updateBleyPump takes an Integer for a field of the same name.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlywFeedIsOpen")
    Observable<DataResponse<JSONObject>> updateBlywFeedIsOpen(@Field("id") String mac,
                                                              @Field("isOpen") String isOpen,
                                                              @Field("type") int type,
                                                              @Header("an") @Required String deviceUniqueId);

    /**
     * Paged pump records keyed by "mac".
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBleyPumpRecords")
    Observable<DataResponse<Query8621PumpRecordsBean>> queryBleyPumpRecords(@Field("page") int page,
                                                                            @Field("mac") String mac,
                                                                            @Header("an") @Required String deviceUniqueId);

    /**
     * Shares its response type with queryBleyPumpRecords, so both replies must fit that bean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBllyRecords")
    Observable<DataResponse<Query8621PumpRecordsBean>> queryBllyRecords(@Field("page") int page,
                                                                            @Field("mac") String mac,
                                                                            @Header("an") @Required String deviceUniqueId);

    /**
     * isOpen is a boxed Integer. When it is null, Retrofit leaves the field out entirely and the
     * server receives only mac.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyPump")
    Observable<DataResponse<JSONObject>> updateBleyPump(@Field("mac") String mac,
                                                              @Field("isOpen") Integer isOpen,
                                                              @Header("an") @Required String deviceUniqueId);
    /**
     * Unlike the rest, this returns a plain Retrofit Call. Nothing is sent until execute() or
     * enqueue() runs. A Call runs only once, and a second run throws IllegalStateException, so
     * clone() it to retry.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryMouseRecords")
    Call<DataResponse<Query8580MouseRecordsBean>> queryMouseRecords(
            @Field("page") int page,
            @Field("mac") String mac,
            @Field("day") String day,
            @Header("an") @Required String deviceUniqueId
    );

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/savePurifierRecords")
    Observable<DataResponse> savePurifierRecords(@Field("recordsSetJson") String content,
                                                 @Header("an") @Required  String deviceUniqueId);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveYylsRecords")
    Observable<DataResponse> saveYylsRecords(@Field("recordsSetJson") String content,
                                             @Header("an") @Required String deviceUniqueId);
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveLlseRecords")
    Observable<DataResponse<JSONObject>> saveLlseRecords(@Field("recordsSetJson") String content,
                                             @Header("an") @Required String deviceUniqueId);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveBllbRecords")
    Observable<DataResponse<JSONObject>> saveBllbRecords(@Field("recordsSetJson") String content,
                                             @Header("an") @Required String deviceUniqueId);

    /**
     * 删除设备
     * @param devicemac
     * @param deviceUniqueId
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteEquipment")
    LiveDataWithState<DataResponse<JsonObject>> deleteEquipmentLiveData(@Field("id")String devicemac,
                                                           @Header("an") @Required  String deviceUniqueId);

    /**
     * 删除设备
     * @param devicemac
     * @param deviceUniqueId
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteEquipment")
    Observable<DataResponse> deleteEquipment(@Field("id")String devicemac,
                                                           @Header("an") @Required  String deviceUniqueId);
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBeywSub")
    Observable<DataResponse<JSONObject>>updateBeywSub(@FieldMap Map<String, Object> datas,
                                                     @Header("an") @Required  String deviceUniqueId);
}

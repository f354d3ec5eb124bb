/*
 * Declares the app's back-end HTTP calls as one Retrofit interface. They cover device homepages
 * and settings, uploads of records, history pages, edits and deletes of sub-items, homes, rooms,
 * groups, sharing, messages and account actions. Each method fully describes its own request, so
 * the interface holds no shared state and needs no call order: a caller builds the proxy from a
 * Retrofit instance, passes form values and the "an" token, then subscribes, executes or observes
 * the result. Most device calls follow a few shapes: homepages keyed by mac, settings keyed by id,
 * deletes keyed by id plus number, and saves that post a single recordsSetJson text. Several paths
 * are declared by more than one method that differ only in result type or call style, so the
 * method a caller picks decides how the reply is parsed and delivered.
 */
package app.air.api;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.pritarel.smarthome.core.bean.AddEquipmentBean;
import com.pritarel.smarthome.core.bean.AdvertisementBean;
import com.pritarel.smarthome.core.bean.CountryCodeBean;
import com.pritarel.smarthome.core.bean.Device1215BrandInfoBean;
import com.pritarel.smarthome.core.bean.Device3101And3102HomeBean;
import com.pritarel.smarthome.core.bean.Device3201HomeDataBean;
import com.pritarel.smarthome.core.bean.Device3211HomeDataBean;
import com.pritarel.smarthome.core.bean.Device3211SettingsBean;
import com.pritarel.smarthome.core.bean.Device3516HomeDataBean;
import com.pritarel.smarthome.core.bean.Device3615HomeDataBean;
import com.pritarel.smarthome.core.bean.Device3911HomeDataBean;
import com.pritarel.smarthome.core.bean.Device6933SettingBean;
import com.pritarel.smarthome.core.bean.Device8580FunctionBean;
import com.pritarel.smarthome.core.bean.Device8580SettingBean;
import com.pritarel.smarthome.core.bean.Device8601HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8605HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8608HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8613RealtimeBean;
import com.pritarel.smarthome.core.bean.Device8615HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8618HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8621HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.bean.Device8623RotateUrlBean;
import com.pritarel.smarthome.core.bean.Device8626AppointsDataBean;
import com.pritarel.smarthome.core.bean.Device8626HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8626IconBean;
import com.pritarel.smarthome.core.bean.Device8629HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8629SettingsBean;
import com.pritarel.smarthome.core.bean.Device8629sColorSetBean;
import com.pritarel.smarthome.core.bean.Device8636HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8636SettingsBean;
import com.pritarel.smarthome.core.bean.Device8651BlweSpeciesBean;
import com.pritarel.smarthome.core.bean.Device8651HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8653HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8653SettingsBean;
import com.pritarel.smarthome.core.bean.Device8659HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8659SettingsBean;
import com.pritarel.smarthome.core.bean.Device8661HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8661SettingsBean;
import com.pritarel.smarthome.core.bean.Device8681HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8681SettingsBean;
import com.pritarel.smarthome.core.bean.Device8683HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8683WifiHomeDataBean;
import com.pritarel.smarthome.core.bean.Device8683WifiSettingsBean;
import com.pritarel.smarthome.core.bean.Device8683cHomeDataBean;
import com.pritarel.smarthome.core.bean.Device8683cSettingsBean;
import com.pritarel.smarthome.core.bean.Device8686HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8686SettingsBean;
import com.pritarel.smarthome.core.bean.DeviceHomeRoomBean;
import com.pritarel.smarthome.core.bean.HomepageBean;
import com.pritarel.smarthome.core.bean.HomepageShareConfirmBean;
import com.pritarel.smarthome.core.bean.JpushResultBean;
import com.pritarel.smarthome.core.bean.LoginBean;
import com.pritarel.smarthome.core.bean.MostRecently6150SettingsBean;
import com.pritarel.smarthome.core.bean.MostRecentlyDetailRecordsBean;
import com.pritarel.smarthome.core.bean.MoveRecordsBean;
import com.pritarel.smarthome.core.bean.MsgBean;
import com.pritarel.smarthome.core.bean.MyMessageBean;
import com.pritarel.smarthome.core.bean.MySharedDeviceBean;
import com.pritarel.smarthome.core.bean.QiNiuTokenBean;
import com.pritarel.smarthome.core.bean.Query1103HitRecordBean;
import com.pritarel.smarthome.core.bean.Query1103RankingRecordsBean;
import com.pritarel.smarthome.core.bean.Query1103TouchRecordsBean;
import com.pritarel.smarthome.core.bean.Query1215RecordsBean;
import com.pritarel.smarthome.core.bean.Query1320MedicineEquipmentBean;
import com.pritarel.smarthome.core.bean.Query1320RecordsBean;
import com.pritarel.smarthome.core.bean.Query3101And3102SettingBean;
import com.pritarel.smarthome.core.bean.Query3101And3102WorkRecordsBean;
import com.pritarel.smarthome.core.bean.Query3201FilterUsedRecords;
import com.pritarel.smarthome.core.bean.Query3201SettingsBean;
import com.pritarel.smarthome.core.bean.Query3210TempRecordsBean;
import com.pritarel.smarthome.core.bean.Query3210WorkRecordsBean;
import com.pritarel.smarthome.core.bean.Query3516SettingBean;
import com.pritarel.smarthome.core.bean.Query3615WorkRecordsBean;
import com.pritarel.smarthome.core.bean.Query3911SettingBean;
import com.pritarel.smarthome.core.bean.Query3911WorkRecordsBean;
import com.pritarel.smarthome.core.bean.Query3913RecordsBean;
import com.pritarel.smarthome.core.bean.Query3918RecordsBean;
import com.pritarel.smarthome.core.bean.Query3925RecordsBean;
import com.pritarel.smarthome.core.bean.Query3928RecordsBean;
import com.pritarel.smarthome.core.bean.Query3931MoveRecordsBean;
import com.pritarel.smarthome.core.bean.Query3931OtherRecordsBean;
import com.pritarel.smarthome.core.bean.Query3931UvAnionRecordsBean;
import com.pritarel.smarthome.core.bean.Query6003RecordsBean;
import com.pritarel.smarthome.core.bean.Query6003cAlarmRecordBean;
import com.pritarel.smarthome.core.bean.Query6003cSettingBean;
import com.pritarel.smarthome.core.bean.Query6150RecordsBean;
import com.pritarel.smarthome.core.bean.Query6223AirIndexRecordBean;
import com.pritarel.smarthome.core.bean.Query6223DetectorAlarmBean;
import com.pritarel.smarthome.core.bean.Query6223DetectorSettingBean;
import com.pritarel.smarthome.core.bean.Query6632AlarmRecordsBean;
import com.pritarel.smarthome.core.bean.Query6632DoseRecordsBean;
import com.pritarel.smarthome.core.bean.Query6831AlarmRecordsBean;
import com.pritarel.smarthome.core.bean.Query6831HomeBean;
import com.pritarel.smarthome.core.bean.Query6831SettingsBean;
import com.pritarel.smarthome.core.bean.Query6928WorkRecordsBean;
import com.pritarel.smarthome.core.bean.Query8136MoveRecordsBean;
import com.pritarel.smarthome.core.bean.Query8136WorkRecordBean;
import com.pritarel.smarthome.core.bean.Query8215RecordsBean;
import com.pritarel.smarthome.core.bean.Query8218BackLightRecord;
import com.pritarel.smarthome.core.bean.Query8218HomeBean;
import com.pritarel.smarthome.core.bean.Query8218PhotoRecords;
import com.pritarel.smarthome.core.bean.Query8580MouseRecordsBean;
import com.pritarel.smarthome.core.bean.Query8601ValveRecordsBean;
import com.pritarel.smarthome.core.bean.Query8601WiFiSettingBean;
import com.pritarel.smarthome.core.bean.Query8601WorkRecordsBean;
import com.pritarel.smarthome.core.bean.Query8605SettingBean;
import com.pritarel.smarthome.core.bean.Query8608SettingBean;
import com.pritarel.smarthome.core.bean.Query8611GrowRecordBean;
import com.pritarel.smarthome.core.bean.Query8611HomeBean;
import com.pritarel.smarthome.core.bean.Query8611HygrometerRecords;
import com.pritarel.smarthome.core.bean.Query8611PlantsImgBean;
import com.pritarel.smarthome.core.bean.Query8611SettingBean;
import com.pritarel.smarthome.core.bean.Query8611WaterFlowersBean;
import com.pritarel.smarthome.core.bean.Query8613HistoryRecordsBean;
import com.pritarel.smarthome.core.bean.Query8613SettingsBean;
import com.pritarel.smarthome.core.bean.Query8615SettingBean;
import com.pritarel.smarthome.core.bean.Query8618SettingBean;
import com.pritarel.smarthome.core.bean.Query8621FeedRecordsBean;
import com.pritarel.smarthome.core.bean.Query8621OutletRecordsBean;
import com.pritarel.smarthome.core.bean.Query8621PumpRecordsBean;
import com.pritarel.smarthome.core.bean.Query8621ShortRecordsBean;
import com.pritarel.smarthome.core.bean.Query8621WaterRecordsBean;
import com.pritarel.smarthome.core.bean.Query8626LightWorkRecordsBean;
import com.pritarel.smarthome.core.bean.Query8626WaterQualityRecordsBean;
import com.pritarel.smarthome.core.bean.Query8626WaterTempRecordsBean;
import com.pritarel.smarthome.core.bean.Query8626WorkRecordsBean;
import com.pritarel.smarthome.core.bean.Query8631RecordsBean;
import com.pritarel.smarthome.core.bean.Query8651WaterTempRecordsBean;
import com.pritarel.smarthome.core.bean.Query8651WorkRecordsBean;
import com.pritarel.smarthome.core.bean.Query8653EnvironmentTempRecordsBean;
import com.pritarel.smarthome.core.bean.Query8653TempRecordsBean;
import com.pritarel.smarthome.core.bean.Query8653WorkRecordsBean;
import com.pritarel.smarthome.core.bean.Query8655ElectricRecordsBean;
import com.pritarel.smarthome.core.bean.Query8655MaxElectricBean;
import com.pritarel.smarthome.core.bean.Query8659AmbientTempRecordsBean;
import com.pritarel.smarthome.core.bean.Query8659WorkRecordsBean;
import com.pritarel.smarthome.core.bean.Query8681CommonRecordsBean;
import com.pritarel.smarthome.core.bean.Query8681WaterQualityRecordsBean;
import com.pritarel.smarthome.core.bean.Query8681WaterTempRecordsBean;
import com.pritarel.smarthome.core.bean.Query8683CommonRecordsBean;
import com.pritarel.smarthome.core.bean.QueryAirTypeListBean;
import com.pritarel.smarthome.core.bean.QueryAlarmRecordBean;
import com.pritarel.smarthome.core.bean.QueryAlarmRecordsBean;
import com.pritarel.smarthome.core.bean.QueryAppCertificateBean;
import com.pritarel.smarthome.core.bean.QueryBannerListBean;
import com.pritarel.smarthome.core.bean.QueryContryCodeBean;
import com.pritarel.smarthome.core.bean.QueryEquipmentListBean;
import com.pritarel.smarthome.core.bean.QueryEquipmentShareBean;
import com.pritarel.smarthome.core.bean.QueryEquipmentStatusBean;
import com.pritarel.smarthome.core.bean.QueryHomeListBean;
import com.pritarel.smarthome.core.bean.QueryHomeOneBean;
import com.pritarel.smarthome.core.bean.QueryInformationBean;
import com.pritarel.smarthome.core.bean.QueryInformationDetailBean;
import com.pritarel.smarthome.core.bean.QueryInformationReviewBean;
import com.pritarel.smarthome.core.bean.QueryIntelligentRecordsBean;
import com.pritarel.smarthome.core.bean.QueryMGroupEquipmentListBean;
import com.pritarel.smarthome.core.bean.QueryMGroupListBean;
import com.pritarel.smarthome.core.bean.QueryMoveHomeListBean;
import com.pritarel.smarthome.core.bean.QueryMuseumObjectDetailBean;
import com.pritarel.smarthome.core.bean.QueryMyGatewayEquipmentListBean;
import com.pritarel.smarthome.core.bean.QueryPhotoEquipmentBean;
import com.pritarel.smarthome.core.bean.QueryRecordsBaseBean;
import com.pritarel.smarthome.core.bean.QueryRecordsBean;
import com.pritarel.smarthome.core.bean.QueryRoomListBean;
import com.pritarel.smarthome.core.bean.QueryXiaoMeiShopBean;
import com.pritarel.smarthome.core.bean.ReceivedSharedDeviceBean;
import com.pritarel.smarthome.core.bean.RecentRecordsBean;
import com.pritarel.smarthome.core.bean.Recently6223DetailsRecordsBean;
import com.pritarel.smarthome.core.bean.RecordsDevice8215MoveBean;
import com.pritarel.smarthome.core.bean.SharedUserBean;
import com.pritarel.smarthome.core.bean.SocialInfoBean;
import com.pritarel.smarthome.core.bean.UserAccountBean;
import com.pritarel.smarthome.core.bean.VersionBean;
import com.pritarel.smarthome.core.bean.WeatherInfoBean;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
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
 * <p>
 * Retrofit 接口。
 * <p>
 * Declares the calls to the device back end, one method per endpoint. Each path string starts with
 * its service and version prefix, mostly vc-air-ws-1.0.2 but also vc-pms-ws, vc-css-ws, vc-lsc-ws
 * and vc-airmas-ws, with no leading slash, and new entries should keep that form. Nearly every
 * method takes the an value as its last argument; consentShare is the only one without it. Payload
 * types are mixed: most use org.json JSONObject, queryMedicineEquipment2 uses Gson JsonObject, and
 * some use a raw DataResponse. These are different classes, so a caller cannot swap one for
 * another. queryPhotoMoveList returns a retrofit2.Call, which does nothing until the caller
 * executes or enqueues it; every other method returns Observable.
 * <p>
 * Retrofit declaration of the form-encoded POST endpoints. Each method sends deviceUniqueId in the
 * "an" header. As far as Retrofit goes, a null header value is dropped, so the request is then
 * sent without it. Paths are relative and resolve against the base URL of the Retrofit instance
 * that builds this interface. Most methods return an RxJava Observable, so an RxJava call adapter
 * must be registered. Nothing is sent until subscription, and each new subscription sends the
 * request again.
 * <p>
 * Retrofit service for the air, account, shop and upload endpoints. Paths have no leading slash,
 * so Retrofit resolves them against the base URL's path, and the base URL must end with "/". Every
 * method sends the session token in the "an" header. Methods returning Observable need an RxJava
 * call adapter registered on the Retrofit instance. Each subscription sends a fresh request, and
 * nothing is sent until something subscribes. Methods returning Call send nothing until execute()
 * or enqueue() is called, and a Call can run only once, so use clone() to repeat it.
 * <p>
 * Retrofit endpoint declarations for the device and account services. Each method turns into one
 * POST whose relative path is resolved against the base URL of the Retrofit instance that creates
 * this interface. The paths have no leading slash, so they are appended under the base URL's path
 * rather than replacing it. The prefixes vc-air-ws, vc-airmas-ws and vc-css-ws are part of each
 * path, so a call moves to another service only by editing its string.
 * <p>
 * Retrofit service for the device endpoints. Every method sends the session token in the "an"
 * header. Retrofit leaves a header out when its value is null, so a missing token reaches the
 * server as an absent header, not an empty one. Paths have no leading slash, so they resolve below
 * the base URL's path instead of replacing it.
 * <p>
 * Retrofit service for the cloud API; the "an" header carries the session token.
 */
public interface AirApi {
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryInformationReview")
    Observable<DataResponse<QueryInformationReviewBean>> queryInformationReview(@Field("id") String id, @Field("page") String page, @Header("an") @Nullable String an);

    /**
     * Each map entry becomes one form field whose value is the entry's toString(). When the
     * request is built, Retrofit rejects a null map, a null key or a null value with
     * IllegalArgumentException, and the subscriber receives that as onError. Callers must
     * therefore leave unset keys out instead of putting null. The reply type
     * Query8655MaxElectricBean is shared by every *MaxElectric query in this interface.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbsMaxElectric")
    Observable<DataResponse<Query8655MaxElectricBean>> queryBlbsMaxElectric(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * Query8655ElectricRecordsBean is also the result of queryBlbsElectricRecords,
     * queryBlblElectricRecords, queryBlbyElectricRecords, queryBlbjElectricRecords and
     * queryBlwwElectricRecords. One piece of parsing code can read all of them; only the path and
     * the map contents differ.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlweElectricRecords")
    Observable<DataResponse<Query8655ElectricRecordsBean>> queryBlweElectricRecords(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * page is a primitive int, so it is always sent, including 0. mac and type are left out of the
     * body when null. Fields go out in parameter order, so (1, "AA", "2", token) posts
     * page=1&mac=AA&type=2.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryLlseDoseAlarmRecords")
    Observable<DataResponse<Query6632AlarmRecordsBean>> queryLlseDoseAlarmRecords(@Field("page") int page, @Field("mac") String mac, @Field("type") String type, @Header("an") @Nullable String an);

    /**
     * 查询最近一次拍照详情 照片
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryMostRecentlyPhoteDetailRecords")
    Observable<DataResponse<MostRecentlyDetailRecordsBean>> queryMostRecentlyPhoteDetailRecords(@Field("timeZone") String timeZone, @Field("mac") String mac, @Header("an") @Nullable String an);

    //新增渔业和小型养殖记录
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveBlbsPiscicultureRecord")
    Observable<DataResponse> saveBlbsPiscicultureRecord(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * 点赞
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/praiseInformation")
    Observable<DataResponse> praiseInformation(@Field("id") String id, @Header("an") @Nullable String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSelySub")
    Observable<DataResponse<JSONObject>> updateSelySub(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * 修改循环周期
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlelPeriod")
    Observable<DataResponse<JSONObject>> updateBlelPeriod(@Field("id") String id, @Field("period") String period, @Header("an") @Nullable String an);

    /**
     * 查询探测器设置信息
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryDetectorEquipment")
    Observable<DataResponse<Query6223DetectorSettingBean>> queryDetectorEquipment(@Field("id") String id, @Header("an") @Nullable String an);

    /**
     * Only id is posted, with no number field. deleteSubDevice2 posts deleteBeywSub with both id
     * and number, so choosing between the two decides whether a single entry is named.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteAllBeywSub")
    Observable<DataResponse<JSONObject>> deleteAllBeywSub(@Field("id") String id, @Header("an") @Nullable String an);

    /**
     * The raw DataResponse fixes no payload class, so this form only suits callers that check the
     * outcome. A typed payload needs its own DataResponse<T> declaration, because Retrofit reads
     * the result type from the signature.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateDetectorEquipmentAlarm")
    Observable<DataResponse> updateDetectorEquipmentAlarm(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * number is a String here, while deleteTimeSely and deleteTimeMouse take an int. Both reach
     * the server as the same decimal text: "3" and 3 each post number=3.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deletePumpBleyC")
    Observable<DataResponse<JSONObject>> deletePumpBleyC(@Field("id") String id, @Field("number") String number, @Header("an") @Nullable String an);

    /**
     * Posts updateBlbyReset keyed by mac alone. updateReset, further down, posts updateBlybReset
     * with id, period and type, which is a different path and a different request.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyReset")
    Observable<DataResponse<JSONObject>> updateBlbyReset(@Field("mac") String mac, @Header("an") @Nullable String an);

    /**
     * The Java parameter count is sent under the form name number, because Retrofit uses the
     * annotation value and not the parameter name. A count of 2 posts number=2.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteTimeSely")
    Observable<DataResponse<JSONObject>> deleteTimeSely(@Field("id") String id, @Field("number") int count, @Header("an") @Nullable String an);

    /**
     * 设置设备的温度报警信息
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlwbTempAlarm")
    Observable<DataResponse> updateBlwbTempAlarm(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * Only mac is posted; no other field goes with this request.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSelySensorCorrection")
    Observable<DataResponse<JSONObject>> updateSelySensorCorrection(@Field("mac") String mac, @Header("an") @Nullable String an);

    /**
     * The reply type Query8651WaterTempRecordsBean is shared with queryWaterTempRecords2, which
     * posts queryBlwwTempRecords, so both can use the same parsing code.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlweTempRecords")
    Observable<DataResponse<Query8651WaterTempRecordsBean>> queryBlweTempRecords(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * All interval keys and values come from the map. Retrofit adds no defaults, so a key the
     * caller leaves out simply does not appear in the form.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlywInterval")
    Observable<DataResponse<JSONObject>> updateBlywInterval(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * Keys become form names and values are sent as their toString(). A null value ends the
     * request with an error before it leaves the device.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyPumpSub")
    Observable<DataResponse<JSONObject>> updateBleyPumpSub(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * Query8651WorkRecordsBean is also the result of queryWorkRecords(Map, String), which posts
     * queryBlweRecords, so the two share parsing code.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlwwRecords")
    Observable<DataResponse<Query8651WorkRecordsBean>> queryBlwwRecords(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * Keyed by mac, unlike the query*Equipment settings calls, which post an id.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryEquipmentStatus")
    Observable<DataResponse<QueryEquipmentStatusBean>> queryEquipmentStatus(@Field("mac") String mac, @Header("an") @Nullable String an);

    /**
     * The Java name reads updateSeyyLamp but the path segment is updatSeyyLamp, and the request
     * goes to the path as written. Renaming the method leaves the request unchanged; editing the
     * string changes the endpoint. A null Integer value is left out of the form.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updatSeyyLamp")
    Observable<DataResponse<JSONObject>> updateSeyyLamp(@Field("id") String id, @Field("value") Integer value, @Header("an") @Nullable String an);

    /**
     * value is a boxed Integer, so passing null sends only id; a primitive would always be
     * present. Example: ("5", 2, token) posts id=5&value=2.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air//updatSeyyWind")
    Observable<DataResponse<JSONObject>> updateSeyyWind(@Field("id") String id, @Field("value") Integer value, @Header("an") @Nullable String an);

    /**
     * startTime and stopTime are free text with no format enforced here, so callers must produce
     * whatever the server parses. queryBeybTotalNumber takes the same three fields and also
     * returns a raw DataResponse.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryWatervalveMaxYield")
    Observable<DataResponse> queryWatervalveMaxYield(@Field("mac") String mac, @Field("startTime") String startTime, @Field("stopTime") String stopTime, @Header("an") @Nullable String an);

    /**
     * Keyed by mac, like most homepage queries; the body is parsed into Device8615HomeDataBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlywHomepage")
    Observable<DataResponse<Device8615HomeDataBean>> queryBlywHomepage(@Field("mac") String mac, @Header("an") @Nullable String an);

    /**
     * Alarm pages are requested by page number and mac. page is an int and is always present in
     * the form.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryLbsyAlarmList")
    Observable<DataResponse<Query6831AlarmRecordsBean>> queryLbsyAlarmList(@Field("page") int page, @Field("mac") String mac, @Header("an") @Nullable String an);

    /**
     * Which keys this path needs is agreed with the server and not checked here; only null values
     * are refused, by Retrofit, before sending.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlybSub")
    Observable<DataResponse<JSONObject>> updateBlybSub(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * Same shape as the other *FeedSub updates: a free-form map plus the token header.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyFeedSub")
    Observable<DataResponse<JSONObject>> updateBlbyFeedSub(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * Compensation values travel in the map. updateBlelTempCom and updateTempCompensation instead
     * pass mac, temp and type as separate fields.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlblTempCom")
    Observable<DataResponse<JSONObject>> updateBlblTempCom(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * The nested type QueryRecordsBaseBean<Query8681CommonRecordsBean> survives in full, because
     * Retrofit hands the converter the method's complete generic return type. Many record queries
     * below reuse this same pair.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBllbRecords")
    Observable<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> queryBllbRecords(@Field("page") int page, @Field("mac") String mac, @Header("an") @Nullable String an);

    /**
     * Lamp sub-item settings go in the map. A null value makes the request fail before it is sent.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlslLampSub")
    Observable<DataResponse<JSONObject>> updateBlslLampSub(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * Only id is posted; the reply is a JSONObject payload.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/setTimeMouse")
    Observable<DataResponse<JSONObject>> setTimeMouse(@Field("id") String id, @Header("an") @Nullable String an);

    /**
     * Posts id and number together. Both are text, so a numeric entry is passed as its string
     * form.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteFeedTimeBlbsC")
    Observable<DataResponse<JSONObject>> deleteFeedTimeBlbsC(@Field("id") String id, @Field("number") String number, @Header("an") @Nullable String an);

    /**
     * 查询首页主要信息
     *
     * @param mac 设备mac地址
     * @return DataResponse<Device3201HomeDataBean>
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySelyHomepage")
    Observable<DataResponse<Device3201HomeDataBean>> querySelyHomepage(@Field("mac") String mac, @Header("an") @Nullable String an);

    /**
     * Each map entry becomes a form field, and the reply is parsed as JpushResultBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryJpushTags")
    Observable<DataResponse<JpushResultBean>> queryJpushTags(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * QueryRecordsBean is shared with queryRecords and querySelyRecords, which post other paths
     * with the same map-based request.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryLbsyRecords")
    Observable<DataResponse<QueryRecordsBean>> queryLbsyRecords(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * The payload type is itself DataResponse, so the reply is read as one envelope nested inside
     * another. isOpen is text, so the caller chooses its exact form, e.g. "1".
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/lampEquipment")
    Observable<DataResponse<DataResponse>> lampEquipment(@Field("isOpen") String isOpen, @Field("mac") String mac, @Header("an") @Nullable String an);

    /**
     * Takes the same isOpen and mac fields as lampEquipment, but posts lamp8613Equipment and reads
     * a JSONObject payload instead of a nested DataResponse.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/lamp8613Equipment")
    Observable<DataResponse<JSONObject>> lamp8613Equipment(@Field("isOpen") String isOpen, @Field("mac") String mac, @Header("an") @Nullable String an);

    /**
     * Only the home id is posted; the raw DataResponse carries no typed payload.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteHome")
    Observable<DataResponse> deleteHome(@Field("id") String id, @Header("an") @Nullable String an);

    /**
     * All six values are primitives, so all six are always sent. Floats go out through
     * String.valueOf: setTemperature 26f posts setTemperature=26.0 and 25.5f posts 25.5.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlwwEquipment")
    Observable<DataResponse> updateBlwwEquipment(@Field("mac") String mac, @Field("isOpen") int isOpen, @Field("setTemperature") float setTemperature, @Field("tempUnit") int tempUnit,
                                                 @Field("comType") int comType, @Field("comTemperature") int comTemperature, @Header("an") @Nullable String an);

    /**
     * Query3931UvAnionRecordsBean is also the result of queryTootRecordsNew, so both paths can use
     * the same parsing code.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryTootStartRecords")
    Observable<DataResponse<Query3931UvAnionRecordsBean>> queryTootStartRecords(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * 查询设备主页信息
     *
     * @param mac mac地址
     * @return Device8659HomeDataBean
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlwbHomepage")
    Observable<DataResponse<Device8659HomeDataBean>> queryBlwbHomepage(@Field("mac") String mac, @Header("an") @Nullable String an);

    /**
     * 多时间点删除
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteTimeWatervalve")
    Observable<DataResponse<JSONObject>> deleteTimeWatervalve(@Field("id") String id, @Field("number") String number, @Header("an") @Nullable String an);

    /**
     * type is an int and always present. Example: ("9", 1, token) posts id=9&type=1.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlwsType")
    Observable<DataResponse> updateBlwsType(@Field("id") String id, @Field("type") int type, @Header("an") @Nullable String an);

    /**
     * The Java parameter data is sent as recordsSetJson. The caller serializes the records to JSON
     * text first, and Retrofit form-encodes that text as one field.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveBlbsRecords")
    Observable<DataResponse<JSONObject>> saveBlbsRecords(@Field("recordsSetJson") String data, @Header("an") @Nullable String an);

    /**
     * Compensation values come from the map, as with updateBlblTempCom and updateBlbjTempCom.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsTempCom")
    Observable<DataResponse<JSONObject>> updateBlbsTempCom(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * leftRightType is an int and always sent, while type is text and is dropped if null.
     * updateMode and updateBlblFeedMode post the same three fields to their own paths.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjFeedMode")
    Observable<DataResponse<JSONObject>> updateBlbjFeedMode(@Field("id") String id, @Field("leftRightType") int leftRightType, @Field("type") String type, @Header("an") @Nullable String an);

    /**
     * updateMedicineEquipment2 declares the same path and fields but returns LiveDataWithState
     * with a Gson JsonObject payload, so the two differ only in how the reply is delivered.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateMedicineEquipment")
    Observable<DataResponse> updateMedicineEquipment(@Field("id") String id, @Field("isPush") String isPush, @Field("medicine") String medicine, @Header("an") @Nullable String an);

    /**
     * One recordsSetJson field carries every record. The caller builds that text, and the method
     * adds nothing else to the form.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/savePmRecords")
    Observable<DataResponse> savePmRecords(@Field("recordsSetJson") String recordsSetJson, @Header("an") @Nullable String an);

    /**
     * querySteRecords2 posts the same path and fields but parses into Query3925RecordsBean. The
     * method, not the path, fixes the reply type, so the caller picks the one whose bean fits the
     * data it expects.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySteRecords")
    Observable<DataResponse<Query3918RecordsBean>> querySteRecords(@Field("mac") String mac, @Field("day") String day, @Header("an") @Nullable String an);

    /**
     * 查询home list
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryHomeList")
    Call<DataResponse<QueryHomeListBean>> queryHomeList(@Field("page") int page, @Header("an") @Nullable String an);

    /**
     * A double is sent through String.valueOf, so 28 posts temp=28.0 and 27.5 posts temp=27.5.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlblTemp")
    Observable<DataResponse> updateBlblTemp(@Field("mac") String mac, @Field("temp") double temp, @Header("an") @Nullable String an);

    /**
     * 循环泵远程开关
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyCPumpIsOpen")
    Observable<DataResponse<JSONObject>> updateBleyCPumpIsOpen(@Field("id") String id, @Field("isOpen") Integer isOpen, @Header("an") @Nullable String an);

    /**
     * Posts the information id and the reviewId together. Both are text, and a null one is
     * omitted.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/informationTopReview")
    Observable<DataResponse> informationTopReview(@Field("id") String id, @Field("reviewId") String reviewId, @Header("an") @Nullable String an);

    /**
     * saveSteRecords2 and saveSteRecordsAlias post the same path with the same single field. All
     * three send an identical request and differ only in name.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveSteRecords")
    Observable<DataResponse> saveSteRecords(@Field("recordsSetJson") String recordsSetJson, @Header("an") @Nullable String an);

    /**
     * isOpen is an int here, where several other switch calls take a String. Both reach the form
     * as text; 1 becomes isOpen=1.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlweIsOpen")
    Observable<DataResponse> updateBlweIsOpen(@Field("id") String id, @Field("isOpen") int isOpen, @Header("an") @Nullable String an);

    /**
     * period is text, so its units and format are whatever the caller writes into it.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjPeriod")
    Observable<DataResponse<JSONObject>> updateBlbjPeriod(@Field("id") String id, @Field("period") String period, @Header("an") @Nullable String an);

    /**
     * Posts mac, then type, then fan; type and fan are ints and always sent.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSelyFan")
    Observable<DataResponse<JSONObject>> updateSelyFan(@Field("mac") String mac, @Field("type") int type, @Field("fan") int fan, @Header("an") @Nullable String an);

    /**
     * Taking isOpen as a String lets the caller send any text; null drops the field from the form.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSterWifiIsOpen")
    Observable<DataResponse<JSONObject>> updateSterWifiIsOpen(@Field("id") String id, @Field("isOpen") String isOpen, @Header("an") @Nullable String an);

    /**
     * The Java parameter itemPosition is posted under the form name lamp, so position 2 posts
     * lamp=2.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSelyEquipment")
    Observable<DataResponse<JSONObject>> updateSelyEquipment(@Field("id") String id, @Field("lamp") int itemPosition, @Header("an") @Nullable String an);

    /**
     * Shares Query8681WaterTempRecordsBean with queryWaterTempRecords, queryBlslTempRecords,
     * queryBlbyTempRecords, queryBlbsTempRecords and queryBlbsCTempRecords.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlblTempRecords")
    Observable<DataResponse<Query8681WaterTempRecordsBean>> queryBlblTempRecords(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * The map holds whatever the add request needs, and the reply is parsed into AddEquipmentBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/addEquipment")
    Observable<DataResponse<AddEquipmentBean>> addEquipment(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * The return type is LiveDataWithState, not Observable; RetrofitClient's
     * LiveDataCallAdapterFactory yields it.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryMedicineEquipment")
    LiveDataWithState<DataResponse<Query1320MedicineEquipmentBean>> queryMedicineEquipment(@Field("id") String id, @Header("an") @Nullable String an);

    /**
     * kw and type are primitives and always posted. Example: ("AA", 3, 1, token) posts
     * mac=AA&kw=3&type=1.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlblKw")
    Observable<DataResponse<JSONObject>> updateBlblKw(@Field("mac") String mac, @Field("kw") int kw, @Field("type") int type, @Header("an") @Nullable String an);

    /**
     * Uses the shared QueryRecordsBaseBean<Query8681CommonRecordsBean> page shape, keyed by page
     * and mac.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbyFeedRecords")
    Observable<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> queryBlbyFeedRecords(@Field("page") int page, @Field("mac") String mac, @Header("an") @Nullable String an);

    /**
     * 多时间点删除
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteTimeWaterflowers")
    Observable<DataResponse<JSONObject>> deleteTimeWaterflowers(@Field("id") String id, @Field("number") String number, @Header("an") @Nullable String an);

    /**
     * isOpen is text and type is an int, so a null isOpen drops only that field and type is still
     * sent.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsSubIsOpen")
    Observable<DataResponse<JSONObject>> updateBlbsSubIsOpen(@Field("id") String id, @Field("isOpen") String isOpen, @Field("type") int type, @Header("an") @Nullable String an);

    /**
     * itemPosition is posted as kw; the server reads the form name, not the Java name.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlwsKw")
    Observable<DataResponse> updateBlwsKw(@Field("id") String id, @Field("kw") int itemPosition, @Header("an") @Nullable String an);

    /**
     * Query8626WorkRecordsBean is also returned by queryBlelPumpRecords and queryBlelPumpCRecords.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlelSterilizeRecords")
    Observable<DataResponse<Query8626WorkRecordsBean>> queryBlelSterilizeRecords(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * Settings for intelligent equipment go in the map; the result is a raw DataResponse with no
     * typed payload.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateIntelligentEquipment")
    Observable<DataResponse> updateIntelligentEquipment(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * Leave unset entries out of the map rather than setting them to null, which Retrofit refuses.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBllwSub")
    Observable<DataResponse<JSONObject>> updateBllwSub(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * 按传入的完整地址发起 GET 请求
     */
    @GET
    Observable<DataResponse> postRaw(@Url String url, @Header("an") @Nullable String an);

    /**
     * queryWatervalveYieldRecords2 posts the same path and fields but returns a Call, for callers
     * that execute synchronously or enqueue with a callback.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryWatervalveYieldRecords")
    Observable<DataResponse<Query8601WorkRecordsBean>> queryWatervalveYieldRecords(@Field("page") int page, @Field("mac") String mac, @Header("an") @Nullable String an);

    /**
     * Only mac is posted, and the reply is a JSONObject payload.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlblReset")
    Observable<DataResponse<JSONObject>> updateBlblReset(@Field("mac") String mac, @Header("an") @Nullable String an);

    /**
     * 查询设备信息
     *
     * @param id     设备id
     * @param an     header an
     * @return DataResponse<Device8661SettingsBean>
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBllyEquipment")
    Observable<DataResponse<Device8661SettingsBean>> queryBllyEquipment(@Field("id") String id, @Header("an") @Nullable String an);

    /**
     * count is posted as kw, followed by type. Example: count 4 and type 0 post kw=4&type=0.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyPumpKw")
    Observable<DataResponse<JSONObject>> updateBlbyPumpKw(@Field("mac") String mac, @Field("kw") int count, @Field("type") int type, @Header("an") @Nullable String an);

    /**
     * Edits here are passed entirely through the map; the interface lists no keys of its own.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlejSub")
    Observable<DataResponse<JSONObject>> updateBlejSub(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlslOutletSub")
    Observable<DataResponse<JSONObject>> updateBlslOutletSub(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * Growth record fields come from the map, and the reply is a raw DataResponse.
     * updateHygrometerGrowthRecord posts to its own update path in the same map style.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveHygrometerGrowthRecord")
    Observable<DataResponse> saveHygrometerGrowthRecord(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * Move records are queried by map, and the body is parsed into Query3931MoveRecordsBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryTootMoveListNew")
    Observable<DataResponse<Query3931MoveRecordsBean>> queryTootMoveListNew(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * Goes to the vc-airmas-ws service instead of vc-air-ws. The map carries the password fields,
     * and the reply is a raw DataResponse.
     */
    @FormUrlEncoded
    @POST("vc-airmas-ws-1.0.2/api/m/updatePassword")
    Observable<DataResponse> updatePassword(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("vc-airmas-ws-1.0.2/api/m/login")
    Observable<DataResponse<LoginBean>> login(@FieldMap Map<String, Object> paramMap, @Header("an") @Nullable String an);

    /**
     * 用户登录（foreignLogin）
     */
    @FormUrlEncoded
    @POST("vc-airmas-ws-1.0.2/api/m/foreignLogin")
    Observable<DataResponse> foreignLogin(@FieldMap Map<String, Object> paramMap, @Header("an") @Nullable String an);

    /**
     * 获取用户账户信息
     */
    @POST("vc-airmas-ws-1.0.2/api/m/queryUserAccount")
    Observable<DataResponse<UserAccountBean>> queryUserAccount(@Header("an") @Nullable String an);

    /**
     * 按场景查询设备类型列表
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryAirTypeList")
    Observable<DataResponse<QueryAirTypeListBean>> queryAirTypeList(@Field("scene") String scene, @Header("an") @Nullable String an);

    /**
     * 获取banner列表
     */
    @POST("vc-air-ws-1.0.2/api/air/queryBannerList")
    Observable<DataResponse<QueryBannerListBean>> queryBannerList(@Header("an") @Nullable String an);

    /**
     * 添加分享
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/addShare")
    Observable<DataResponse<JSONObject>> addShare(@Field("id") String id, @Field("uid") String uid, @Field("sharePermissions") int sharePermissions, @Header("an") @Nullable String an);

    /**
     * 取消分享
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/cancelShare")
    Call<DataResponse<JSONObject>> cancelShare(@Field("id") String id, @Header("an") @Nullable String an);

    /**
     * 查询设备启动广告
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryEquipmentStartAdvertisement")
    Observable<DataResponse<AdvertisementBean>> queryStartAdvertisement(@Field("mac") String mac, @Header("an") @Nullable String an);

    /**
     * 查询我的消息
     */
    @POST("vc-air-ws-1.0.2/api/air/myMessage")
    Observable<DataResponse<MyMessageBean>> queryMyMessages(@Header("an") @Nullable String an);

    /**
     * 查询接收的分享设备
     */
    @POST("vc-air-ws-1.0.2/api/air/queryAcceptShare")
    Observable<DataResponse<ReceivedSharedDeviceBean>> queryAcceptedShares(@Header("an") @Nullable String an);

    /**
     * 查询设备功能
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryMouseFunction")
    Observable<DataResponse<Device8580FunctionBean>> queryMouseFunction(@Field("id") String id, @Header("an") @Nullable String an);

    /**
     * 设置风扇温度
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjFanTemp")
    Observable<DataResponse> setFanTemperature(@Field("mac") String mac, @Field("temp") double temp, @Header("an") @Nullable String an);

    /**
     * 修改风扇温度
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlblFanTemp")
    Observable<DataResponse> updateFanTemperature(@Field("mac") String mac, @Field("temp") double temp, @Header("an") @Nullable String an);

    /**
     * 保存"智能模式"设备记录
     *
     * @param recordsSetJson JSON
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveRecordsIntelligent")
    Call<DataResponse> saveIntelligentRecords(
            @Field("type") int type,
            @Field("recordsSetJson") String recordsSetJson,
            @Header("an") @Nullable String an
    );

    /**
     * 保存设备记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveRecords")
    Observable<DataResponse> saveRecords(@Field("recordsSetJson") String recordsSetJson,
                                  @Header("an") @Nullable String an
    );

    /**
     * 保存 Sjys 设备记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveSjysRecords")
    Observable<DataResponse> saveSjysRecords(@Field("recordsSetJson") String recordsSetJson, @Header("an") @Nullable String an);

    /**
     * 保存运动记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveByslMoveRecords")
    Observable<DataResponse> saveMoveRecords(@Field("recordsSetJson") String recordsSetJson, @Header("an") @Nullable String an);

    /**
     * 删除设备
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/mRemoveEquipment")
    Observable<DataResponse> removeEquipment(@Field("id") String id, @Field("equipmentId") String equipmentId, @Header("an") @Nullable String an);

    /**
     * 转移设备房间
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/moveAirEquipment")
    Observable<DataResponse> moveEquipment(@Field("shiftRoomId") String shiftRoomId, @Field("equipmentId") String equipmentId, @Header("an") @Nullable String an);

    /**
     * 发送手机验证码
     */
    @FormUrlEncoded
    @POST("vc-css-ws-1.0.2/api/all/sendVerificationCodeByMobile")
    Observable<DataResponse> sendVerificationCode(@FieldMap Map<String, String> paramMap, @Header("an") @Nullable String an);

    /**
     * 查询灯光设备设置
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlblLampEquipment")
    Observable<DataResponse<Device8686SettingsBean>> queryLampEquipment(@Field("id") String id, @Header("an") @Nullable String an);

    /**
     * 修改首页开关状态
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlblHomepageIsOpen")
    Observable<DataResponse<JSONObject>> updateHomepageIsOpen(@Field("id") String id, @Field("isOpen") int isOpen, @Field("type") int type, @Header("an") @Nullable String an);

    /**
     * 删除插座子项
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteBlblOutletSub")
    Observable<DataResponse<JSONObject>> deleteOutletSub(@Field("id") String id, @Field("number") String number, @Field("type") int type, @Header("an") @Nullable String an);

    /**
     * 查询设备设置参数
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySwylEquipment")
    Observable<DataResponse<Query3516SettingBean>> querySwylSettings(@Field("id") String id, @Header("an") @Nullable String an);

    /**
     * 查询工作记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySeylRecords")
    Observable<DataResponse<Query3210WorkRecordsBean>> queryWorkRecords(@Field("page") int page, @Field("mac") String mac, @Header("an") @Nullable String an);

    /**
     * 查询记录列表
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryHighlighterRecordsList")
    Call<DataResponse<Query1215RecordsBean>> queryHighlighterRecordsList(@Field("mac") String mac, @Field("page") int page, @Header("an") @Nullable String an);

    /**
     * 修改设备属性
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateHighlighterAttribute")
    Observable<DataResponse<JsonObject>> updateHighlighterAttribute(@FieldMap Map<String, String> paramMap, @Header("an") @Nullable String an);

    /**
     * 查询设备设置参数
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryLbsyEquipment")
    Observable<DataResponse<Query6831SettingsBean>> queryLbsyEquipmentSettings(@Field("id") String id, @Header("an") @Nullable String an);

    /**
     * 查询网关下的设备列表
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryGatewayEquipmentList")
    Observable<DataResponse<QueryMyGatewayEquipmentListBean>> queryGatewayEquipmentList(@Field("gatewayMac") String gatewayMac, @Header("an") @Nullable String an);

    /**
     * 查询灯光颜色设置
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlelLampEquipment")
    Observable<DataResponse<Device8621cColorSetBean>> queryLampColorSet(@Field("id") String id, @Header("an") @Nullable String an);

    /**
     * 查询灯光颜色设置
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlslLampEquipment")
    Observable<DataResponse<Device8621cColorSetBean>> queryBlslLampColorSet(@Field("id") String id, @Header("an") @Nullable String an);

    /**
     * 查询喂食记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBleyFeedRecords")
    Observable<DataResponse<Query8621FeedRecordsBean>> queryFeedRecords(@Field("page") int page, @Field("mac") String mac, @Header("an") @Nullable String an);

    /**
     * 查询换水记录
     *
     * page and mac identify which device's records and which page are returned. The response is
     * deserialized into Query8621WaterRecordsBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlywChangeWaterRecords")
    Observable<DataResponse<Query8621WaterRecordsBean>> queryChangeWaterRecords(@Field("page") int page, @Field("mac") String mac, @Header("an") @Nullable String an);

    /**
     * 查询灯光工作记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlelLampRecords")
    Observable<DataResponse<Query8626LightWorkRecordsBean>> queryLampRecords(@FieldMap Map<String, Object> paramMap, @Header("an") @Nullable String token);

    /**
     * 修改开关状态
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlwsIsOpen")
    Observable<DataResponse> updateWsIsOpen(@Field("id") String id, @Field("isOpen") int isOpen, @Header("an") @Nullable String an);

    /**
     * 修改子项开关状态
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlwsSubIsOpen")
    Observable<DataResponse> updateSubIsOpen(@Field("id") String id, @Field("isOpen") int isOpen, @Header("an") @Nullable String an);

    /**
     * 修改温度
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updatBlwbTemp")
    Observable<DataResponse<JSONObject>> updateTemp(@Field("id") String id, @Field("value") float value, @Header("an") @Nullable String an);

    /**
     * 修改喂食设备参数
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyFeedEquipment")
    Observable<DataResponse<JSONObject>> updateFeedEquipment(@Field("id") String id, @Field("period") String period, @Field("isMaterialRemind") String isMaterialRemind, @Header("an") @Nullable String an);

    /**
     * 修改子项设置
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleySub")
    Observable<DataResponse<JSONObject>> updateSubscription(@FieldMap Map<String, Object> paramMap, @Header("an") @Nullable String an);

    /**
     * 修改温度单位
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updatSeyyTempUnit")
    Observable<DataResponse<JSONObject>> updateTempUnit(@Field("id") String id, @Field("value") Integer value, @Header("an") @Nullable String an);

    /**
     * 修改温度
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updatBlbsTemp")
    Observable<DataResponse> updateTempValue(@Field("id") String id, @Field("value") double value, @Header("an") @Nullable String an);

    /**
     * 修改灯光子项
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsCLampSub")
    Observable<DataResponse<JSONObject>> updateLampSubscription(@FieldMap Map<String, Object> paramMap, @Header("an") @Nullable String an);

    /**
     * 修改灯光模式
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsCLampMode")
    Observable<DataResponse<JSONObject>> updateLampMode(@Field("id") String id, @Field("mode") int mode, @Header("an") @Nullable String an);

    /**
     * 查询最大产量
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryYylsMaxYield")
    Observable<DataResponse> queryMaxYield(@FieldMap Map<String, Object> paramMap, @Header("an") @Nullable String an);

    /**
     * 保存剂量报警记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveLlseDoseAlarmRecords")
    Observable<DataResponse<JSONObject>> saveDoseAlarmRecords(@Field("recordsSetJson") String recordsSetJson, @Header("an") @Nullable String an);

    /**
     * 查询剂量记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryLlseRecords")
    Observable<DataResponse<Query6632DoseRecordsBean>> queryDoseRecords(@FieldMap Map<String, Object> paramMap, @Header("an") @Nullable String an);

    /**
     * 分页查询 Sjys 记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySjysRecords")
    Observable<DataResponse<Query3913RecordsBean>> querySjysRecordPage(@Field("page") int page, @Field("mac") String mac, @Header("an") @Nullable String an);

    /**
     * 查询设备设置
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbsEquipment")
    Observable<DataResponse<Device8683WifiSettingsBean>> queryWifiSettings(@Field("id") String id, @Header("an") @Nullable String an);

    /**
     * 查询喂食设备设置
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbsFeedEquipment")
    Observable<DataResponse<Device8683cSettingsBean>> queryFeedEquipment(@Field("id") String id, @Header("an") @Nullable String an);

    /**
     * 修改水泵停机设置
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyCEquipmentOutage")
    Observable<DataResponse<JSONObject>> updatePumpCEquipmentOutage(@Field("id") String id, @Field("isClosePumpC") Integer isClosePumpC, @Field("duration") Integer duration, @Header("an") @Nullable String an);

    /**
     * 修改停机设置
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjEquipmentOutage")
    Observable<DataResponse<JSONObject>> updateEquipmentOutage(@Field("id") String id, @Field("type") int type, @Field("isCloseOutage") String isCloseOutage, @Field("duration") String duration, @Header("an") @Nullable String an);

    /**
     * wp8686: switches a pump's auto close (by type) and sets its duration (seconds).
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlblEquipmentOutage")
    Observable<DataResponse<JSONObject>> updateBlblEquipmentOutage(@Field("id") String id, @Field("type") int type, @Field("isCloseOutage") String isCloseOutage, @Field("duration") String duration, @Header("an") @Nullable String an);

    /**
     * 修改灯光 RGBW 子项
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyLampRgbwSub")
    Observable<DataResponse<JSONObject>> updateLampRgbwSubscription(@FieldMap Map<String, Object> paramMap, @Header("an") @Nullable String an);

    /**
     * 修改水泵功率
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyCPumpKw")
    Observable<DataResponse<JSONObject>> updatePumpCKw(@Field("mac") String mac, @Field("kw") Integer kw, @Header("an") @Nullable String an);

    /**
     * 修改灯光 RGBW 类型
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsLampRgbwType")
    Observable<DataResponse<JSONObject>> updateLampRgbwType(@FieldMap Map<String, Object> paramMap, @Header("an") @Nullable String an);

    /**
     * 喂食
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjFeed")
    Observable<DataResponse<JSONObject>> updateFeedType(@Field("mac") String mac, @Field("type") int type, @Header("an") @Nullable String an);

    /**
     * 修改喂食开关状态
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlslFeedIsOpen")
    Observable<DataResponse<JSONObject>> updateFeedIsOpen(@Field("id") String id, @Field("isOpen") String isOpen, @Header("an") @Nullable String an);

    /**
     * 修改灯光类型
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyLampType")
    Observable<DataResponse<JSONObject>> updateLampType(@FieldMap Map<String, Object> paramMap, @Header("an") @Nullable String an);

    /**
     * 修改灯光类型
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlelLampType")
    Observable<DataResponse<JSONObject>> updateLampModel(@FieldMap Map<String, Object> paramMap, @Header("an") @Nullable String an);

    /**
     * 修改自定义灯光参数
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlejCustom")
    Observable<DataResponse<JSONObject>> updateCustomLightColor(@Field("mac") String mac, @Field("type") int type, @Field("warm") int warm, @Field("white") int white, @Field("bright") int bright, @Header("an") @Nullable String an);

    /**
     * 修改灯光开关状态
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlejsLampIsOpen")
    Observable<DataResponse<JSONObject>> updateLampIsOpen(@Field("id") String id, @Field("isOpen") String isOpen, @Header("an") @Nullable String an);

    /**
     * 修改全天模拟
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyAllWeather")
    Observable<DataResponse<JSONObject>> updateAllWeather(@Field("mac") String mac, @Field("sunriseTime") String sunriseTime, @Field("bright") int bright, @Field("sunsetTime") String sunsetTime, @Header("an") @Nullable String an);

    /**
     * 修改自定义冷暖白
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlejCustom")
    Observable<DataResponse<JSONObject>> setCustomWhiteWarm(@Field("mac") String mac, @Field("type") int type, @Field("warm") int warm, @Field("white") int white, @Header("an") @Nullable String an);

    /**
     * 修改水泵子项
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlelPumpSub")
    Observable<DataResponse<JSONObject>> updateBlelPumpSubscription(@FieldMap Map<String, Object> paramMap, @Header("an") @Nullable String an);

    /**
     * 设置水阀子项
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/setWatervalveSub")
    Observable<DataResponse<JSONObject>> setWatervalveSubscription(@FieldMap Map<String, Object> paramMap, @Header("an") @Nullable String an);

    /**
     * 修改水阀开始时间
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateWatervalveStartTime")
    Observable<DataResponse<JSONObject>> updateWatervalveStartTime(@Field("id") String id, @Field("startTime") int startTime, @Header("an") @Nullable String an);

    /**
     * 查询水温记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbjTempRecords")
    Observable<DataResponse<Query8681WaterTempRecordsBean>> queryWaterTempRecords(@FieldMap Map<String, Object> paramMap, @Header("an") @Nullable String an);

    /**
     * 按类型查询喂食记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlblFeedRecords")
    Observable<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> queryFeedRecordsByType(@Field("page") int page, @Field("mac") String mac, @Field("type") int type, @Header("an") @Nullable String an);

    /**
     * 查询首页数据
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbyHomepage")
    Observable<DataResponse<Device8681HomeDataBean>> queryHomepageData(@Field("mac") String mac, @Header("an") @Nullable String an);

    /**
     * 查询设备列表
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryHyEquipmentList")
    Observable<DataResponse<Query8611WaterFlowersBean>> queryHygrometerEquipmentList(@Field("mac") String mac, @Header("an") @Nullable String an);

    /**
     * 查询设备图片
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryHygrometerImg")
    Observable<DataResponse<Query8611PlantsImgBean>> queryHygrometerImage(@Field("id") String id, @Header("an") @Nullable String an);

    /**
     * 查询设备设置
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryWaterflowersEquipment")
    Observable<DataResponse<Query8613SettingsBean>> queryWaterflowersSettings(@Field("id") String id, @Header("an") @Nullable String an);

    /**
     * 查询历史记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryWaterflowersRecords")
    Call<DataResponse<Query8613HistoryRecordsBean>> queryWaterflowersRecords(@Field("page") int page, @Field("mac") String mac, @Header("an") @Nullable String an);

    /**
     * 删除水泵子项
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deletePumpBlbs")
    Observable<DataResponse<JSONObject>> deletePump(@Field("id") String id, @Field("number") String number, @Header("an") @Nullable String an);

    /**
     * 删除水泵子项
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deletePumpBlbsC")
    Observable<DataResponse<JSONObject>> deletePumpC(@Field("id") String id, @Field("number") String number, @Header("an") @Nullable String an);

    /**
     * 删除服药时间设置
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteMedicineTimeSet")
    Observable<DataResponse> deleteMedicineTimeSet(@Field("id") String id, @Field("number") String number, @Header("an") @Nullable String an);

    /**
     * 修改水泵功率
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyPumpSKw")
    Observable<DataResponse<JSONObject>> updatePumpPower(@Field("mac") String mac, @Field("kw") int kw, @Header("an") @Nullable String an);

    /**
     * 修改功率
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsKw")
    Observable<DataResponse<JSONObject>> updateBlbsKw(@Field("mac") String mac, @Field("kw") int kw, @Header("an") @Nullable String an);

    /**
     * 刷新设备数据
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBleyRefresh")
    Observable<DataResponse<JSONObject>> refreshBley(@Field("mac") String mac, @Header("an") @Nullable String an);

    /**
     * 修改子项设置
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSeyySub")
    Observable<DataResponse<JSONObject>> updateSeyySubscription(@FieldMap Map<String, Object> paramMap, @Header("an") @Nullable String an);

    /**
     * 查询应用最新版本
     */
    @FormUrlEncoded
    @POST("vc-pms-ws-1.0.2/api/m/queryAppNewestVersion")
    Observable<DataResponse<VersionBean>> queryNewestVersion(@Field("language") String language, @Header("an") @Nullable String an);

    //地址：/vc-air-ws-1.0.2/api/air/queryBlbyMaxElectric
    //请求方式：post
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbyMaxElectric")
    Observable<DataResponse<Query8655MaxElectricBean>> queryMaxElectric(@FieldMap Map<String, Object> param,
                                                                 @Header("an") @Nullable String an);

    //删除次灯
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteBlblSubLamp")
    Observable<DataResponse<JSONObject>> deleteSubLamp(
            @Field("id") String id,
            @Field("number") String number,
            @Header("an") @Nullable String an);

    //水培花艺 - 历史记录
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryWaterflowersRecords")
    Observable<DataResponse<Query8613HistoryRecordsBean>> queryWaterflowersRecords2(
            @Field("page") int page,
            @Field("mac") String mac,
            @Header("an") @Nullable String an);

    //3925 工作记录
    //地址  /vc-air-ws-1.0.2/api/air/querySteRecords
    //请求方式  post
    //
    //参数：
    //
    //mac
    //设备mac
    //
    //day
    // 查询时间（ 天）
    //
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySteRecords")
    Observable<DataResponse<Query3925RecordsBean>> querySteRecords2(
            @Field("mac") String mac,
            @Field("day") String day,
            @Header("an") @Nullable String an);

    //地址  /vc-air-ws-1.0.2/api/air/updateBlbsCHomepageIsOpen
    //
    //请求方式  post
    //
    //参数：
    //
    //id
    //isOpen
    //type
    //
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsCHomepageIsOpen")
    Observable<DataResponse<JSONObject>> updateBlbsHomepageIsOpen(
            @Field("id") String id,
            @Field("isOpen") int isOpen,
            @Field("type") int type,
            @Header("an") @Nullable String an
    );

    //app生成证书
    @POST("vc-pms-ws-1.0.2/api/m/queryAppCertificate")
    Observable<DataResponse<QueryAppCertificateBean>> queryAppCertificate(
            @Header("an") @Nullable String an);

    /**
     * Posts the form name equipmentId, not id as the deleteEquipment calls do.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteEquipmentList")
    Observable<DataResponse<JSONObject>> deleteEquipmentList(@Field("equipmentId") String equipmentId, @Header("an") @Nullable String an);

    //地址：/vc-air-ws-1.0.2/api/air/queryBllwEquipment
    //请求方式：post
    //参数：
    //id                  String                     设备id
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBllwEquipment")
    Observable<DataResponse<Query8605SettingBean>> queryBllwEquipment(@Field("id") String id, @Header("an") @Nullable String an);

    //地址：/vc-air-ws-1.0.2/api/air/querySterWifiEquipment
    //请求方式：post 参数：
    //id         String                             设备id
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySterWifiEquipment")
    Observable<DataResponse<Query3911SettingBean>> querySterWifiEquipment(
            @Field("id") String id,
            @Header("an") @Nullable String an);

    //更新风扇模式 地址：/vc-air-ws-1.0.2/api/air/updateBlbjFanMode
    //请求方式：post 参数：
    //
    //id          String                                  设备id
    //type        String                                  风扇模式
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjFanMode")
    Observable<DataResponse<JSONObject>> updateBlbjFanMode(
            @Field("id") String id,
            @Field("type") String type,
            @Header("an") @Nullable String an);

    //新增家庭
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/addHome")
    Observable<DataResponse> addHome(@FieldMap Map<String, Object> param, @Header("an") @Nullable String an);

    //地址：/vc-air-ws-1.0.2/api/air/updateSelyOpenMode
    //请求方式：post
    //参数：
    //id         String                             设备id
    //isOpen     int                                开启模式
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSelyOpenMode")
    Observable<DataResponse<JSONObject>> updateSelyOpenMode(@Field("id") String id, @Field("isOpen") int isOpen, @Header("an") @Nullable String an);

    //设置 地址：/vc-air-ws-1.0.2/api/air/featureSetSterWifi
    //请求方式：post 参数：
    //id         String                                 设备id
    //type       String                                 类型
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/featureSetSterWifi")
    Observable<DataResponse<JSONObject>> featureSetSterWifi(
            @Field("id") String id,
            @Field("type") String type,
            @Header("an") @Nullable String an);

    //地址：/vc-air-ws-1.0.2/api/air/updateBleyFeedIsOpen
    //请求方式：post
    //
    //参数：
    //
    //id                 设备id
    //
    //isOpen             开关

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyFeedIsOpen")
    Observable<DataResponse<JSONObject>> updateBleyFeedIsOpen(@Field("id") String id, @Field("isOpen") String isOpen, @Header("an") @Nullable String an);

    //工作记录
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlwsRecords")
    Observable<DataResponse<Query8653WorkRecordsBean>> queryBlwsRecords(
            @Field("page") int page,
            @Field("mac") String mac,
            @Header("an") @Nullable String an);

    //设置外设类型
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsPeripType")
    Observable<DataResponse<JSONObject>> updateBlbsPeripType(
            @Field("id") String id,
            @Field("type") int type,
            @Header("an") @Nullable String an);

    //断电保护
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyEquipmentOutage")
    Observable<DataResponse<JSONObject>> updateBlbyEquipmentOutage(@Field("id") String id,
                                                                   @Field("isCloseOutage") String isCloseOutage,
                                                                   @Field("duration") String duration,
                                                                   @Header("an") @Nullable String an);

    /**
     * wp8681: switches the oxygen (C) pump's auto close and sets its duration (seconds).
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyCEquipmentOutage")
    Observable<DataResponse<JSONObject>> updateBlbyCEquipmentOutage(@Field("id") String id, @Field("isCloseOutage") String isCloseOutage,
                                                                    @Field("duration") String duration, @Header("an") @Nullable String an);

    /**
     * wp8681: sets the light's RGBW mode and values.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyLampRgbwType")
    Observable<DataResponse<JSONObject>> updateBlbyLampRgbwType(@FieldMap Map<String, Object> paramMap, @Header("an") @Nullable String an);

    //pm2.5工作记录
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryPmDurationRecords")
    Observable<DataResponse<Query6928WorkRecordsBean>> queryPmDurationRecords(@FieldMap Map<String, Object> param, @Header("an") @Nullable String an);

    //更新风扇开关
    //地址：/vc-air-ws-1.0.2/api/air/updateSelyFanIsOpen
    //请求方式：post
    //参数：
    //mac                String                      mac
    //isOpen             int                         开关
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSelyFanIsOpen")
    Observable<DataResponse<JSONObject>> updateSelyFanIsOpen(@Field("mac") String mac, @Field("isOpen") int isOpen, @Header("an") @Nullable String an);

    /**
     * Compensation settings go through the map; a null value is refused before sending.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjTempCom")
    Observable<DataResponse<JSONObject>> updateBlbjTempCom(@FieldMap Map<String, Object> param, @Header("an") @Nullable String an);

    /**
     * isOpen is text and type an int. Example: ("3", "1", 2, token) posts id=3&isOpen=1&type=2.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlblOutletIsOpen")
    Observable<DataResponse<JSONObject>> updateBlblOutletIsOpen(@Field("id") String id, @Field("isOpen") String isOpen , @Field("type") int type, @Header("an") @Nullable String an);

    // 开关喷水泵
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateWaterflowersPumpIsOpen")
    Observable<DataResponse<JSONObject>> updateWaterFlowersPumpIsOpen(
            @Field("id") String id,
            @Field("isOpen") String isOpen,
            @Header("an") @Nullable String an);

    //地址：/vc-air-ws-1.0.2/api/air/queryMosquitoEquipment
    //请求方式：post
    //参数：
    //
    //id      String                                          设备ID
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryMosquitoEquipment")
    Observable<DataResponse<Query3101And3102SettingBean>> queryMosquitoEquipment(
            @Field("id") String id,
            @Header("an") @Nullable String an);

    //删除群组
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteMGroup")
    Observable<DataResponse> deleteMGroup(@Field("id") String id, @Header("an") @Nullable String an);

    //删除喂食时间
    //地址：/vc-air-ws-1.0.2/api/air/deleteFeedTimeBlsl
    //请求方式：post
    //参数：
    //id                 设备id
    //number             设置id
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteFeedTimeBlsl")
    Observable<DataResponse<JSONObject>> deleteFeedTimeBlsl(@Field("id") String id, @Field("number") String number, @Header("an") @Nullable String an);

    // 保存设置
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveSwylRecords")
    Observable<DataResponse<JSONObject>> saveSwylRecords(
            @Field("recordsSetJson") String recordsSetJson,
            @Header("an") @Nullable String an);

    //同意共享
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/consentShare")
    Observable<DataResponse<JSONObject>> consentShare(@Field("id") String id);

    /**
     * 修改温度
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updatSeyyTemp")
    Observable<DataResponse<JSONObject>> updatSeyyTemp(
            @Field("id") String id,
            @Field("valueDouble") Float valueDouble,
            @Field("tempUnit") Integer tempUnit,
            @Header("an") @Nullable String an);

    /**
     * 地址：/vc-air-ws-1.0.2/api/air/updateBllbHomepage
     * 请求方式：post
     * 参数：
     * id                  String                         ID
     * flow                int
     * isOpenSub           int
     * setIsOpenDuration   int
     * setDuration         int
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBllbHomepage")
    Observable<DataResponse<JSONObject>> updateBllbHomepage(@Field("id") String id, @Field("flow") int flow,
                                                     @Field("isOpenSub") int isOpenSub, @Field("setIsOpenDuration") int setIsOpenDuration,
                                                     @Field("setDuration") int setDuration, @Header("an") @Nullable String an);

    //地址：/vc-air-ws-1.0.2/api/air/queryMouseEquipment
    //请求方式：post 参数：
    //id         String                                  设备id
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryMouseEquipment")
    Observable<DataResponse<Device8580SettingBean>> queryMouseEquipment(
            @Field("id") String id,
            @Header("an") @Nullable String an);

    /**
     * Watering settings go in the map. updateHyWaterflowersEquipment posts a different path with
     * mac and a flowers field instead.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateWaterflowersEquipment")
    Observable<DataResponse<JSONObject>> updateWaterflowersEquipment(
            @FieldMap Map<String, Object> params,
            @Header("an") @Nullable String an);

    /**
     * Only the id is posted, and the reply is a JSONObject payload.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/restartWatervalve")
    Observable<DataResponse<JSONObject>> restartWatervalve(
            @Field("id") String id,
            @Header("an") @Nullable String an);

    /**
     * Declares no form fields, so it is not form-encoded. Retrofit still sends a POST, with an
     * empty body, and the token header is the only input.
     */
    @POST("vc-css-ws-1.0.2/api/all/queryCountryCode")
    Observable<DataResponse<QueryContryCodeBean>> queryCountryCode(
            @Header("an") @Nullable String an);

    //循环泵设置
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsCPump")
    Observable<DataResponse<JSONObject>> updateBlbsCPump(
            @FieldMap Map<String, Object> params,
            @Header("an") @Nullable String an);

    //地址：/vc-air-ws-1.0.2/api/air/querySlywRecords
    //请求方式：post 参数：
    //mac         String                                 mac
    //page        int                                    页码
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySlywRecords")
    Observable<DataResponse<Query3615WorkRecordsBean>> querySlywRecords(@Field("page") int page, @Field("mac") String mac,
                                                                 @Header("an") @Nullable String an);

    /**
     * 二氧化碳告警记录
     * 参数
     * page                int                                    页码
     * mac                 String                                 mac
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryAirCo2AlarmList")
    Observable<DataResponse<Query6003cAlarmRecordBean>> queryAirCo2AlarmList(@Field("page") int page, @Field("mac") String mac,
                                                                      @Header("an") @Nullable String an);

    //地址：/vc-air-ws-1.0.2/api/air/updateChangeWater 请求方式：post 参数：
    //mac        String                                 设备唯一标识
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateChangeWater")
    Observable<DataResponse<JSONObject>> updateChangeWater(@Field("mac") String mac,
                                                    @Header("an") @Nullable String an);

    /**
     * watervalve is one text field; any structure inside it is built by the caller.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateWatervalveSub")
    Observable<DataResponse<JSONObject>> updateWatervalveSub(@Field("id") String id, @Field("watervalve") String watervalve,
                                                      @Header("an") @Nullable String an);

    //断电保护
    //地址：/vc-air-ws-1.0.2/api/air/updateBlslEquipmentOutage
    //请求方式：post
    //
    //参数：
    //
    //id
    //设备id
    //
    //isCloseOutage
    //
    //channel
    //
    //duration
    //
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlslEquipmentOutage")
    Observable<DataResponse<JSONObject>> updateBlslEquipmentOutage(@Field("id") String id, @Field("isCloseOutage") Integer isCloseOutage, @Field("channel") Integer channel,
                                                            @Field("duration") Integer duration,
                                                            @Header("an") @Nullable String an);

    //查询群组列表
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryMGroupList")
    Observable<DataResponse<QueryMGroupListBean>> queryMGroupList(@FieldMap Map<String, Object> param, @Header("an") @Nullable String an);

    //查询累计总数
    //地址：/vc-air-ws-1.0.2/api/air/queryBeybTotalNumber
    //请求方式：post
    //
    //参数：
    //
    //mac
    //设备mac
    //
    //startTime
    //开始时间
    //
    //stopTime
    // 结束时间
    //
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBeybTotalNumber")
    Observable<DataResponse> queryBeybTotalNumber(
            @Field("mac") String mac,
            @Field("startTime") String startTime,
            @Field("stopTime") String stopTime,
            @Header("an") @Nullable String an);

    //地址：/vc-air-ws-1.0.2/api/air/updateBlbjCustom
    //请求方式：post
    //
    //参数：
    //
    //mac                 String
    //type                int
    //warm                int
    //white               int
    //bright              int

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjCustom")
    Observable<DataResponse<JSONObject>> updateBlbjCustom(@Field("mac") String mac,
                                                   @Field("type") int type,
                                                   @Field("warm") int warm,
                                                   @Field("white") int white,
                                                   @Field("bright") int bright,
                                                   @Header("an") @Nullable String an);

    /**
     * Sub-item settings go in the map, under the usual rule that null values stop the request
     * before it is sent.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/setSterWifiSub")
    Observable<DataResponse<JSONObject>> setSterWifiSub(@FieldMap Map<String, Object> param, @Header("an") @Nullable String an);

    //房间列表
    //地址：/vc-air-ws-1.0.2/api/air/queryRoomList
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryRoomList")
    Observable<DataResponse<QueryRoomListBean>> queryRoomList(@FieldMap Map<String, Object> param, @Header("an") @Nullable String an);

    /**
     * Posts to the vc-lsc-ws service with only an id and parses QueryMuseumObjectDetailBean.
     */
    @FormUrlEncoded
    @POST("vc-lsc-ws-1.0.2/api/all/queryMuseumObjectDetail")
    Observable<DataResponse<QueryMuseumObjectDetailBean>> queryMuseumObjectDetail(
            @Field("id") String id,
            @Header("an") @Nullable String an
    );

    //地址：/vc-air-ws-1.0.2/api/air/updateBlblLampRgbwType
    //请求方式：post
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlblLampRgbwType")
    Observable<DataResponse<JSONObject>> updateBlblLampRgbwType(@FieldMap Map<String, Object> param, @Header("an") @Nullable String an);

    //地址：/vc-air-ws-1.0.2/api/air/updateBlslLampRgbwType
    //请求方式：post
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlslLampRgbwType")
    Observable<DataResponse<JSONObject>> updateBlslLampRgbwType(@FieldMap Map<String, Object> param, @Header("an") @Nullable String an);

    //地址：/vc-air-ws-1.0.2/api/air/updateBlywReset
    //请求方式：post
    //参数：
    //mac                String                     mac
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlywReset")
    Observable<DataResponse<JSONObject>> updateBlywReset(@Field("mac") String mac, @Header("an") @Nullable String an);

    //地址：/vc-air-ws-1.0.2/api/air/queryPurifierEquipment
    //请求方式：post
    //参数：
    //id                 String                                   ID
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryPurifierEquipment")
    Observable<DataResponse<MostRecently6150SettingsBean>> queryPurifierEquipment(@Field("id") String id, @Header("an") @Nullable String an);

    /**
     * 移动工作记录
     * 接口地址：/vc-air-ws-1.0.2/api/air/queryPhotoMoveList
     * 请求方式：POST
     * 参数：
     * mac        String                                  mac
     * page       int                                     页数
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryPhotoMoveList")
    retrofit2.Call<DataResponse<MoveRecordsBean>> queryPhotoMoveList(@Field("mac") String mac, @Field("page") int page, @Header("an") @Nullable String an);

    //地址：/vc-air-ws-1.0.2/api/air/queryBlslTempRecords
    //请求方式：post
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlslTempRecords")
    Observable<DataResponse<Query8681WaterTempRecordsBean>> queryBlslTempRecords(@FieldMap Map<String, Object> param, @Header("an") @Nullable String an);

    //地址：/vc-air-ws-1.0.2/api/air/updateBlblLampSub
    //
    //请求方式：post
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlblLampSub")
    Observable<DataResponse<JSONObject>> updateBlblLampSub(@FieldMap Map<String, Object> param, @Header("an") @Nullable String an);

    //地址：/vc-air-ws-1.0.2/api/air/queryBlbjHomepage
    //请求方式：post
    //参数：
    //mac                String                                mac
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbjHomepage")
    Observable<DataResponse<Device8686HomeDataBean>> queryBlbjHomepage(@Field("mac") String mac, @Header("an") @Nullable String an);

    /**
     * 湿度计记录
     * <p>
     * 接口地址：/vc-air-ws-1.0.2/api/air/queryHygrometerRecords
     * <p>
     * 请求方式：POST
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryHygrometerRecords")
    Observable<DataResponse<Query8611HygrometerRecords>> queryHygrometerRecords(@FieldMap Map<String, Object> param, @Header("an") @Nullable String an);

    //请求方式：post
    //
    //参数：
    //
    //mac
    //mac
    //
    //isOpen
    //开关
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlejIsOpen")
    Observable<DataResponse<JSONObject>> updateBlejIsOpen(@Field("mac") String mac, @Field("isOpen") int isOpen, @Header("an") @Nullable String an);

    //m/recoveryPassword
    @FormUrlEncoded
    @POST("vc-airmas-ws-1.0.2/api/m/recoveryPassword")
    Observable<DataResponse> recoveryPassword(@FieldMap Map<String, Object> param, @Header("an") @Nullable String an);

    //地址：/vc-air-ws-1.0.2/api/air/updateBllbHomepageIsOpen
    //
    //请求方式：post
    //
    //参数：
    //
    //isOpen
    //开关
    //
    //id
    //id
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBllbHomepageIsOpen")
    Observable<DataResponse<JSONObject>> updateBllbHomepageIsOpen(@Field("id") String id, @Field("isOpen") int isOpen, @Header("an") @Nullable String an);

    //地址：/vc-air-ws-1.0.2/api/air/updateBlejSunrise
    //请求方式：post
    //参数：
    //mac                 String
    //time                int
    //bright              int
    //state               int
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlejSunrise")
    Observable<DataResponse<JSONObject>> updateBlejSunrise(@Field("mac") String mac, @Field("time") int time, @Field("bright") int bright, @Field("state") int state, @Header("an") @Nullable String an);

    // 定时开启
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateWatervalveStartTimeIsOpen")
    Observable<DataResponse<JSONObject>> updateWatervalveStartTimeIsOpen(@Field("id") String id, @Field("startTimeIsOpen") int startTimeIsOpen, @Header("an") @Nullable String an);

    //地址：/vc-air-ws-1.0.2/api/air/updateSwylHomepage
    //
    //请求方式：post
    //
    //参数：
    //
    //id                 String                ID
    //isOpen             int
    //isOpenSub          int
    //setAirPressure     int
    //setMaxAirPressure  int
    //isMaterialRemind   int
    //setDuration        int
    //airDiffer          int
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSwylHomepage")
    Observable<DataResponse<JSONObject>> updateSwylHomepage(@Field("id") String id, @Field("isOpen") int isOpen, @Field("isOpenSub") int isOpenSub,
                                                     @Field("setAirPressure") int setAirPressure, @Field("setMaxAirPressure") int setMaxAirPressure,
                                                     @Field("isMaterialRemind") int isMaterialRemind, @Field("setDuration") int setDuration, @Field("airDiffer") int airDiffer,
                                                     @Header("an") @Nullable String an);

    //资讯详情
    //地址：/vc-air-ws-1.0.2/api/air/queryInformationDetail
    //请求方式：post
    //参数：
    //
    //id        String                             资讯Id
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryInformationDetail")
    Observable<DataResponse<QueryInformationDetailBean>> queryInformationDetail(@Field("id") String id, @Header("an") @Nullable String an);

    //更新灯开关
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyLampIsOpen")
    Observable<DataResponse<JSONObject>> updateBlbyLampIsOpen(@Field("id") String id, @Field("isOpen") int isOpen, @Header("an") @Nullable String an);

    //地址：/vc-air-ws-1.0.2/api/air/queryByslRecords
    //请求方式：post
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryByslRecords")
    Observable<DataResponse<Query8136WorkRecordBean>> queryByslRecords(@FieldMap Map<String, Object> param, @Header("an") @Nullable String an);

    //地址：/vc-air-ws-1.0.2/api/air/queryBlweSpecies
    //请求方式：post
    @POST("vc-air-ws-1.0.2/api/air/queryBlweSpecies")
    Observable<DataResponse<Device8651BlweSpeciesBean>> queryBlweSpecies(@Header("an") @Nullable String an);

    //地址：/vc-air-ws-1.0.2/api/air/updateBlslSubLampIsOpen
    //请求方式：post
    //参数：
    //id            设备id
    //isOpen        开关
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlslSubLampIsOpen")
    Observable<DataResponse<JSONObject>> updateBlslSubLampIsOpen(@Field("id") String id, @Field("isOpen") String isOpen, @Header("an") @Nullable String an);

    //设置 地址：/vc-air-ws-1.0.2/api/air/querySelyEquipment
    //请求方式：post 参数： id         String                             设备id
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySelyEquipment")
    Observable<DataResponse<Query3201SettingsBean>> querySelyEquipment(@Field("id") String id, @Header("an") @Nullable String an);

    //地址：/vc-air-ws-1.0.2/api/air/savePhotoRecords
    //请求方式：post
    //参数：
    //recordsSetJson      String                                   设置内容json
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/savePhotoRecords")
    Observable<DataResponse> savePhotoRecords(@Field("recordsSetJson") String recordsSetJson, @Header("an") @Nullable String an);

    //地址：/vc-air-ws-1.0.2/api/air/queryMedicineEquipment
    //请求方式：post
    //参数：
    //id         String                              设备id
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryMedicineEquipment")
    Observable<DataResponse<JsonObject>> queryMedicineEquipment2(@Field("id") String id, @Header("an") @Nullable String an);

    //地址：/vc-air-ws-1.0.2/api/air/updateWatervalveEquipment
    //请求方式：post
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateWatervalveEquipment")
    Observable<DataResponse<JSONObject>> updateWatervalveEquipment(@FieldMap Map<String, Object> params, @Header("an") @Nullable String an);

    //查询用电记录
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbsElectricRecords")
    Observable<DataResponse<Query8655ElectricRecordsBean>> queryBlbsElectricRecords(@FieldMap Map<String, Object> param, @Header("an") @Nullable String an);

    //更新循环泵开关
    //地址：/air/updateBleyCPump
    //请求方式：post
    //mac        String                                  mac
    //isOpen     Integer                                 开关
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyCPump")
    Observable<DataResponse<JSONObject>> updateBleyCPump(@Field("mac") String mac, @Field("isOpen") Integer isOpen, @Header("an") @Nullable String an);

    //地址：/vc-air-ws-1.0.2/api/air/updateBleyLampSub
    //请求方式：post
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyLampSub")
    Observable<DataResponse<JSONObject>> updateBleyLampSub(@FieldMap Map<String, Object> param, @Header("an") @Nullable String an);

    /**
     * id and number are both text; a null number is left out of the form.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteBlwbSub")
    Observable<DataResponse<JSONObject>> deleteBlwbSub(
            @Field("id") String id,
            @Field("number") String number,
            @Header("an") @Nullable String an);

    /**
     * Work records are requested by page and mac, and the body is parsed as
     * Query3101And3102WorkRecordsBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryMosquitoRecords")
    Observable<DataResponse<Query3101And3102WorkRecordsBean>> queryMosquitoRecords(@Field("page") int page, @Field("mac") String mac, @Header("an") @Nullable String an);

    /**
     * 更新亮度
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateEquipmentBrightness")
    Observable<DataResponse<DataResponse>> updateEquipmentBrightness(@Field("id") String id, @Field("brightness") String brightness, @Header("an") @Nullable String an);

    //查询首页数据
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlelHomepage")
    Observable<DataResponse<Device8626HomeDataBean>> queryBlelHomepage(@Field("mac") String mac, @Header("an") @Nullable String an);

    //地址：/vc-air-ws-1.0.2/api/air/querySelyFilterUsingRecords 请求方式：POST
    //参数：
    //page                                           int                                 页码
    //mac                                            String                              mac
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySelyFilterUsingRecords")
    Observable<DataResponse<Query3201FilterUsedRecords>> querySelyFilterUsingRecords(@Field("page") int page, @Field("mac") String mac, @Header("an") @Nullable String an);

    /**
     * 地址：/vc-air-ws-1.0.2/api/air/updateBlslFeed
     * 请求方式：post
     * 参数：
     * mac        String                                  设备mac
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlslFeed")
    Observable<DataResponse<JSONObject>> updateBlslFeed(@Field("mac") String mac, @Header("an") @Nullable String an);

    /**
     * The header parameter is named deviceUniqueId, but it fills the same "an" header that other
     * methods call token or an. The map keys are agreed with the vc-airmas-ws service.
     */
    @FormUrlEncoded
    @POST("vc-airmas-ws-1.0.2/api/m/updatePhone")
    Observable<DataResponse> updatePhone(
            @FieldMap Map<String,Object> datas,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * The Java parameter mac is posted under the name id. species and speciesTemp are text, and
     * updateBlweSpecies sends the same three fields to its own path.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlwwSpecies")
    Observable<DataResponse> updateBlwwSpecies(
            @Field("id") String mac,
            @Field("species") String species,
            @Field("speciesTemp") String speciesTemp,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * The parameter named mac is sent as id, and number and type are ints that are always present.
     * Example: ("7", "P1", 1, 0, t) posts id=7&name=P1&number=1&type=0.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjPumpName")
    Observable<DataResponse<JSONObject>> updateBlbjPumpName(
            @Field("id") String mac,
            @Field("name") String name,
            @Field("number") int number,
            @Field("type") int type,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * type is an int and always sent. updateBlblLampMode and updateLampMode2 post the same
     * mac/type pair to their own paths.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjLampMode")
    Observable<DataResponse<JSONObject>> updateBlbjLampMode(
            @Field("mac") String mac,
            @Field("type") int type,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * Uses the same mac, kw and type fields as updateBlblKw, but posts updateBlbjKw.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjKw")
    Observable<DataResponse<JSONObject>> updateBlbjKw(
            @Field("mac") String mac,
            @Field("kw") int kw,
            @Field("type") int type,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * The only parameter is named mac but is posted as id.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsCReset")
    Observable<DataResponse<JSONObject>> updateBlbsCReset(
            @Field("id") String mac,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * Feed sub-item fields go in the map. The reply is read as a JSONObject payload.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsCFeedSub")
    Observable<DataResponse<JSONObject>> updateBlbsCFeedSub(
            @FieldMap Map<String, Object> datas,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * Display settings go in the map; the keys are not fixed by this declaration.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyDeviceDisplay")
    Observable<DataResponse<JSONObject>> updateBlbyDeviceDisplay(
            @FieldMap Map<String, Object> datas,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * page is an int, and the device key is posted as id even though the Java parameter is called
     * mac. The body is parsed as QueryRecordsBaseBean<Query8683CommonRecordsBean>.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbsPiscicultureList")
    Observable<DataResponse<QueryRecordsBaseBean<Query8683CommonRecordsBean>>> queryBlbsPiscicultureList(
            @Field("page") int page,
            @Field("id") String mac,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * The parameter mac is posted as id, and type is text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyMode")
    Observable<DataResponse<JSONObject>> updateBleyMode(
            @Field("id") String mac,
            @Field("type")String type,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * isCloseOutage and duration are both text, so the caller formats the numbers; null ones are
     * left out.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyEquipmentOutage")
    Observable<DataResponse<JSONObject>> updateBleyEquipmentOutage(
            @Field("id") String mac,
            @Field("isCloseOutage") String isCloseOutage,
            @Field("duration") String duration,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * Sub-item settings go through the map, sent with the token header.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlwbSub")
    Observable<DataResponse<JSONObject>> updateBlwbSub(
            @FieldMap Map<String, Object> datas,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * Outlet sub-item fields go in the map. updateBlslOutletSub and updateBlbjOutletSub take the
     * same shape for other paths.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlblOutletSub")
    Observable<DataResponse<JSONObject>> updateBlblOutletSub(
            @FieldMap Map<String, Object> datas,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * Pump sub-item fields go in the map; a null value fails the request early.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyCPumpSub")
    Observable<DataResponse<JSONObject>> updateBleyCPumpSub(
            @FieldMap Map<String, Object> datas,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * Pump sub-item fields go in the map, with a JSONObject payload in the reply.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyPumpSub")
    Observable<DataResponse<JSONObject>> updateBlbyPumpSub(
            @FieldMap Map<String, Object> datas,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * Outage settings go in the map. Other outage calls pass id, isCloseOutage and duration as
     * separate fields instead.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsCPumpOutage")
    Observable<DataResponse<JSONObject>> updateBlbsCPumpOutage(
            @FieldMap Map<String, Object> datas,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * Clock settings go in the map; the reply is a JSONObject payload.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateLbsyClockEquipment")
    Observable<DataResponse<JSONObject>> updateLbsyClockEquipment(
            @FieldMap Map<String, Object> datas,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * The parameter mac is posted as id, and isOpen is text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjSubLampIsOpen")
    Observable<DataResponse<JSONObject>> updateBlbjSubLampIsOpen(
            @Field("id") String mac,
            @Field("isOpen") String isOpen,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * Posts id and number; the parameter named mac supplies id.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteBlbjSubLamp")
    Observable<DataResponse<JSONObject>> deleteBlbjSubLamp(
            @Field("id") String mac,
            @Field("number") String number,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * id comes from the parameter named mac, and number is text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteBlelSterilizeLamp")
    Observable<DataResponse<JSONObject>> deleteBlelSterilizeLamp(
            @Field("id") String mac,
            @Field("number") String number,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * Same id and number pair as the other delete calls, sent to deleteBlelPump.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteBlelPump")
    Observable<DataResponse<JSONObject>> deleteBlelPump(
            @Field("id") String mac,
            @Field("number") String number,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * Posts id and number to deleteBlelLamp; the caller formats number as a string.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteBlelLamp")
    Observable<DataResponse<JSONObject>> deleteBlelLamp(
            @Field("id") String mac,
            @Field("number") String number,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * mac and an int type. resetBlelType, resetBlejType and resetLampType post the same pair to
     * other paths.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/resetBlelLampType")
    Observable<DataResponse<JSONObject>> resetBlelLampType(
            @Field("mac") String mac,
            @Field("type") int type,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * id comes from the parameter named mac; number is text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteTimeBlbyFeed")
    Observable<DataResponse<JSONObject>> deleteTimeBlbyFeed(
            @Field("id") String mac,
            @Field("number") String number,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * channel is an int and always sent, even when id or number is null.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteOutletTimeBlsl")
    Observable<DataResponse<JSONObject>> deleteOutletTimeBlsl(
            @Field("id") String mac,
            @Field("number") String number,
            @Field("channel") int channel,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * number is an int here, so 0 is still sent as number=0.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteTimeMouse")
    Observable<DataResponse<JSONObject>> deleteTimeMouse(
            @Field("id") String mac,
            @Field("number") int number,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * Only mac is posted.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/switchBluetooth")
    Observable<DataResponse<JSONObject>> switchBluetooth(
            @Field("mac") String mac,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * Lamp type fields go in the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlejsLampType")
    Observable<DataResponse<JSONObject>> updateBlejsLampType(
            @FieldMap Map<String, Object> datas,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * Lamp sub-item fields go in the map; the reply carries a JSONObject.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlejsLampSub")
    Observable<DataResponse<JSONObject>> updateBlejsLampSub(
            @FieldMap Map<String, Object> datas,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * type and bright are primitives. Example: ("AA", 1, 80, t) posts mac=AA&type=1&bright=80.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlejBright")
    Observable<DataResponse<JSONObject>> updateBlejBright(
            @Field("mac") String mac,
            @Field("type") int type,
            @Field("bright") int bright,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * time, bright and state are ints, the same fields updateBlejSunrise posts to its sunrise
     * path.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlejSunset")
    Observable<DataResponse<JSONObject>> updateBlejSunset(
            @Field("mac") String mac,
            @Field("time") int time,
            @Field("bright") int bright,
            @Field("state") int state,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * Posts the form name msgId; the reply is a raw DataResponse.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/readMessage")
    Observable<DataResponse> readMessage(
            @Field("msgId") String msgId,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * devicemac is posted as id and power as text. The header parameter named deviceid still fills
     * the "an" header.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSterPower")
    Observable<DataResponse<JSONObject>> updateSterPower(
            @Field("id")String devicemac,
            @Field("power")String power,
            @Header("an")@Nullable String deviceid);

    /**
     * The float temp goes through String.valueOf, so 25f posts temp=25.0.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlweTemp")
    Observable<DataResponse> updateBlweTemp(
            @Field("mac")String mac,
            @Field("temp")float temp,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * Homepage switch fields go in the map; the result is a raw DataResponse.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlslHomepageIsOpen")
    Observable<DataResponse> updateBlslHomepageIsOpen(
            @FieldMap Map<String, Object> datas,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * Sends the same id, species and speciesTemp fields as updateBlwwSpecies, but to
     * updateBlweSpecies.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlweSpecies")
    Observable<DataResponse> updateBlweSpecies(
            @Field("id")String mac,
            @Field("species")String species,
            @Field("speciesTemp")String speciesTemp,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * The path segment is written initalizeDevice, and that string, not the method name, decides
     * the endpoint. devicemac is posted as id.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/initalizeDevice")
    Observable<DataResponse> initializeDevice(
            @Field("id")String devicemac,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * The parameter named mac is posted as id, and the body is parsed into Query6003cSettingBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryAirCo2Equipment")
    Observable<DataResponse<Query6003cSettingBean>> queryAirCo2Equipment(
            @Field("id")String mac,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * temp and type are ints, so a temp of 0 is still sent.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSeyyTempCom")
    Observable<DataResponse<JSONObject>> updateSeyyTempCom(
            @Field("mac")String mac,
            @Field("temp") int temp,
            @Field("type") int type,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * One recordsSetJson text field, serialized by the caller.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveBlybFeedRecords")
    Observable<DataResponse<JSONObject>> saveBlybFeedRecords(
            @Field("recordsSetJson")String recordsSetJson,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * type comes first in the form, then page and mac. Example: (1, 2, "AA", t) posts
     * type=1&page=2&mac=AA.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlywFeedRecords")
    Observable<DataResponse<Query8621FeedRecordsBean>> queryBlywFeedRecords(
            @Field("type") int type,
            @Field("page") int page,
            @Field("mac")String mac,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * Shares QueryRecordsBean with queryLbsyRecords and querySelyRecords.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryRecords")
    Observable<DataResponse<QueryRecordsBean>> queryRecords(
            @FieldMap Map<String, Object> datas,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * Page query keyed by mac; its result type is shared with the other Query8681CommonRecordsBean
     * pages.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbyMaterialsShortageRecords")
    Observable<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> queryBlbyMaterialsShortageRecords(
            @Field("page") int page,
            @Field("mac")String mac,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * page is always present as an int; a null mac is dropped.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlslFeedRecords")
    Observable<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> queryBlslFeedRecords(
            @Field("page") int page,
            @Field("mac")String mac,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * Temperature query fields come from the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbsTempRecords")
    Observable<DataResponse<Query8681WaterTempRecordsBean>> queryBlbsTempRecords(
            @FieldMap Map<String, Object> datas,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * Change-water records by page and mac, in the shared record page shape.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbsChangeWaterRecords")
    Observable<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> queryBlbsChangeWaterRecords(
            @Field("page") int page,
            @Field("mac")String mac,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * Adds an int type to page and mac, so (1, "AA", 0, t) posts page=1&mac=AA&type=0.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbsRecords")
    Observable<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> queryBlbsRecords(
            @Field("page") int page,
            @Field("mac")String mac,
            @Field("type")int type,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * querySteRecordsNew2 and querySteRecordsNewAlias post this same path but parse into
     * Query3928RecordsBean and Query3925RecordsBean. The method chosen fixes the bean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySteRecordsNew")
    Observable<DataResponse<Query3918RecordsBean>> querySteRecordsNew(
            @FieldMap Map<String, Object> datas,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * PM record query fields come from the map, and the body is parsed as Query6003RecordsBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryPmRecords")
    Observable<DataResponse<Query6003RecordsBean>> queryPmRecords(
            @FieldMap Map<String, Object> datas,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * Detector record query fields come from the map, and the body is parsed into
     * Query6223AirIndexRecordBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryDetectorRecords")
    Observable<DataResponse<Query6223AirIndexRecordBean>> queryDetectorRecords(
            @FieldMap Map<String, Object> datas,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * Overloads queryGatewayEquipmentList. This version adds an int page; the two-argument one
     * sends only gatewayMac, and Java picks by argument count.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryGatewayEquipmentList")
    Observable<DataResponse<QueryMyGatewayEquipmentListBean>> queryGatewayEquipmentList(
            @Field("page") int page,
            @Field("gatewayMac")String gatewayMac,
            @Header("an")@Nullable String deviceUniqueId);

    /**
     * The parameter named mac is posted as id.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlwbEquipment")
    Observable<DataResponse<Device8659SettingsBean>> queryBlwbEquipment(@Field("id") String mac,
                                                                        @Header("an") @Nullable  String deviceUniqueId);

    /**
     * Settings are keyed by id, supplied through the parameter named mac.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbyEquipment")
    Observable<DataResponse<Device8681SettingsBean>> queryBlbyEquipment(@Field("id") String mac,
                                                                      @Header("an") @Nullable  String deviceUniqueId);

    /**
     * Unlike most homepage queries, this one posts the device key as id, not mac.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbsCHomepage")
    Observable<DataResponse<Device8683cHomeDataBean>> queryBlbsCHomepage(@Field("id") String mac,
                                                                                   @Header("an") @Nullable  String deviceUniqueId);

    /**
     * Keyed by mac, and the body is parsed into Device8605HomeDataBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBllwHomepage")
    Observable<DataResponse<Device8605HomeDataBean>> queryBllwHomepage(@Field("mac") String mac,
                                                                    @Header("an") @Nullable  String deviceUniqueId);

    /**
     * Device8651HomeDataBean is also the result of queryHomepageWe, which posts queryBlweHomepage.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlwwHomepage")
    Observable<DataResponse<Device8651HomeDataBean>> queryBlwwHomepage(@Field("mac") String mac,
                                                                    @Header("an") @Nullable  String deviceUniqueId);

    /**
     * queryBlbsWifiHomepage posts this same path and field but parses into
     * Device8683WifiHomeDataBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbsHomepage")
    Observable<DataResponse<Device8683HomeDataBean>> queryBlbsHomepage(@Field("mac") String mac,
                                                                       @Header("an") @Nullable  String deviceUniqueId);

    /**
     * The home page of a Wi-Fi 8683 (wp8683w), in the fields of Device8683WifiHomeDataBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbsHomepage")
    Observable<DataResponse<Device8683WifiHomeDataBean>> queryBlbsWifiHomepage(@Field("mac") String mac,
                                                                               @Header("an") @Nullable String an);

    /**
     * Keyed by mac, and the body is parsed as Device3516HomeDataBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySwylHomepage")
    Observable<DataResponse<Device3516HomeDataBean>> querySwylHomepage(@Field("mac") String mac,
                                                                       @Header("an") @Nullable  String deviceUniqueId);

    /**
     * Keyed by mac, and the body is parsed as Device3911HomeDataBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySterWifiHomepage")
    Observable<DataResponse<Device3911HomeDataBean>> querySterWifiHomepage(@Field("mac") String mac,
                                                                       @Header("an") @Nullable  String deviceUniqueId);

    /**
     * The parameter named mac is posted as id. isHumAlarm is an int and always sent, while
     * humAlarmValue is text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateHyHumidityOperation")
    Observable<DataResponse> updateHyHumidityOperation(@Field("id") String mac,
                                                       @Field("isHumAlarm") int isHumAlarm,
                                                       @Field("humAlarmValue") String humAlarmValue,
                                                       @Header("an") @Nullable  String deviceUniqueId);

    /**
     * Keyed by mac, and the body is parsed into Device3101And3102HomeBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryMosquitoHomepage")
    Observable<DataResponse<Device3101And3102HomeBean>> queryMosquitoHomepage(@Field("mac") String mac,
                                                                        @Header("an") @Nullable  String deviceUniqueId);

    /**
     * Photo record query fields come from the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBeybPhotoRecords")
    Observable<DataResponse<Query8218PhotoRecords>> queryBeybPhotoRecords(@FieldMap Map<String, Object> datas,
                                                                          @Header("an") @Nullable  String deviceUniqueId);

    /**
     * The parameter named mac is posted as id, and content is form-encoded as written.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/reviewInformation")
    Observable<DataResponse> reviewInformation(@Field("id") String mac,
                                               @Field("content") String content,
                                               @Header("an") @Nullable  String deviceUniqueId);

    /**
     * 保存智能设备记录接口
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveRecordsIntelligent")
    Observable<DataResponse> saveRecordsIntelligent(@Field("type") int type,
                                                    @Field("recordsSetJson") String content,
                                                    @Header("an") @Nullable  String deviceUniqueId);

    /**
     * 保存智能设备报警记录接口 (wp6851). A Call: execute() blocks the calling thread.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveAlarmRecordsIntelligent")
    Call<DataResponse> uploadAlarmRecords(@Field("recordsSetJson") String recordsSetJson,
                                          @Header("an") @Nullable String an);

    /**
     * 查询智能设备报警记录接口 (wp6851), by page.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryIntelligentAlarmList")
    Observable<DataResponse<QueryAlarmRecordBean>> queryAlarmRecordsByDay(@Field("page") int page,
                                                                          @Field("mac") String mac,
                                                                          @Header("an") @Nullable String an);

    /**
     * 查询设备分享人接口
     * @param mac
     * @param deviceUniqueId
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryEquipmentShare")
    Observable<DataResponse<QueryEquipmentShareBean>> queryEquipmentShare(@Field("id") String mac,
                                                                           @Header("an") @Nullable  String deviceUniqueId);

    /**
     * Posts type, timeZone and mac, all as text, so the caller supplies the time-zone string in
     * whatever form the server reads.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryMostRecentlyDetailRecordsIntelligent")
    Observable<DataResponse<MostRecentlyDetailRecordsBean>> queryMostRecentlyDetailRecordsIntelligent(@Field("type") String type,
                                                                               @Field("timeZone") String timeZone,
                                                                       @Field("mac") String mac,
                                                                       @Header("an") @Nullable  String deviceUniqueId);

    /**
     * Same timeZone and mac pair as queryMostRecentlyDetailRecords, but sent to
     * queryMostRecentlyPmDetailRecords.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryMostRecentlyPmDetailRecords")
    Observable<DataResponse<MostRecentlyDetailRecordsBean>> queryMostRecentlyPmDetailRecords(@Field("timeZone") String timeZone,
                                                                                                      @Field("mac") String mac,
                                                                                                      @Header("an") @Nullable  String deviceUniqueId);

    /**
     * isOpen is text and type an int; the parameter named mac is posted as id.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlywFeedIsOpen")
    Observable<DataResponse<JSONObject>> updateBlywFeedIsOpen(@Field("id") String mac,
                                                              @Field("isOpen") String isOpen,
                                                              @Field("type") int type,
                                                              @Header("an") @Nullable String deviceUniqueId);

    /**
     * Query8621PumpRecordsBean is also returned by queryBllyRecords and queryBlejRecords.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBleyPumpRecords")
    Observable<DataResponse<Query8621PumpRecordsBean>> queryBleyPumpRecords(@Field("page") int page,
                                                                            @Field("mac") String mac,
                                                                            @Header("an") @Nullable String deviceUniqueId);

    /**
     * Same request shape and result type as queryBleyPumpRecords, sent to queryBllyRecords.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBllyRecords")
    Observable<DataResponse<Query8621PumpRecordsBean>> queryBllyRecords(@Field("page") int page,
                                                                            @Field("mac") String mac,
                                                                            @Header("an") @Nullable String deviceUniqueId);

    /**
     * Overloads updateBleyPump. This form sends mac and isOpen; the four-argument form below adds
     * an Integer type. A null isOpen is omitted.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyPump")
    Observable<DataResponse<JSONObject>> updateBleyPump(@Field("mac") String mac,
                                                              @Field("isOpen") Integer isOpen,
                                                              @Header("an") @Nullable String deviceUniqueId);

    /**
     * Returns a Call, so nothing is sent until execute() or enqueue(). On Android, execute() on
     * the main thread fails, so synchronous use belongs on a worker thread.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryMouseRecords")
    Call<DataResponse<Query8580MouseRecordsBean>> queryMouseRecords(
            @Field("page") int page,
            @Field("mac") String mac,
            @Field("day") String day,
            @Header("an") @Nullable String deviceUniqueId
    );

    /**
     * One recordsSetJson text field; the reply is a raw DataResponse.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/savePurifierRecords")
    Observable<DataResponse> savePurifierRecords(@Field("recordsSetJson") String content,
                                                 @Header("an") @Nullable  String deviceUniqueId);

    /**
     * Records are serialized by the caller into recordsSetJson.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveYylsRecords")
    Observable<DataResponse> saveYylsRecords(@Field("recordsSetJson") String content,
                                             @Header("an") @Nullable String deviceUniqueId);

    /**
     * Same single-field save shape, with a JSONObject payload in the reply.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveLlseRecords")
    Observable<DataResponse<JSONObject>> saveLlseRecords(@Field("recordsSetJson") String content,
                                             @Header("an") @Nullable String deviceUniqueId);

    /**
     * recordsSetJson carries all records in one field; the reply is a JSONObject payload.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveBllbRecords")
    Observable<DataResponse<JSONObject>> saveBllbRecords(@Field("recordsSetJson") String content,
                                             @Header("an") @Nullable String deviceUniqueId);

    /**
     * 删除设备
     * @param devicemac
     * @param deviceUniqueId
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteEquipment")
    LiveDataWithState<DataResponse<JsonObject>> deleteEquipmentLiveData(@Field("id")String devicemac,
                                                           @Header("an") @Nullable  String deviceUniqueId);

    /**
     * 删除设备
     * @param devicemac
     * @param deviceUniqueId
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteEquipment")
    Observable<DataResponse> deleteEquipment(@Field("id")String devicemac,
                                                           @Header("an") @Nullable  String deviceUniqueId);

    /**
     * 删除设备 (synchronous, for the batch delete of the home list)
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteEquipment")
    Call<DataResponse> deleteEquipment2(@Field("id") String id, @Header("an") @Nullable String an);

    /**
     * Sub-item fields go in the map for updateBeywSub.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBeywSub")
    Observable<DataResponse<JSONObject>>updateBeywSub(@FieldMap Map<String, Object> datas,
                                                     @Header("an") @Nullable  String deviceUniqueId);

    @POST("vc-air-ws-1.0.2/api/air/featureSetWaterflowers")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> setWaterflowerFeature(@Field("id") String id, @Field("type") String type,
                                                               @Header("an") @Nullable String token);

    /**
     * Record fields go in the map; the reply is a raw DataResponse.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsPiscicultureRecord")
    @FormUrlEncoded
    Observable<DataResponse> updatePiscicultureRecord(@FieldMap Map<String, Object> params,
                                                      @Header("an") @Nullable String token);

    /**
     * One recordsSetJson text field.
     */
    @POST("vc-air-ws-1.0.2/api/air/saveMedicineRecords")
    @FormUrlEncoded
    Observable<DataResponse> saveMedicineRecords(@Field("recordsSetJson") String recordsSetJson,
                                                 @Header("an") @Nullable String token);

    /**
     * Overloads dropShare. This form sends the token header and returns a Call; the one-argument
     * dropShare further down returns an Observable and takes no an argument.
     */
    @POST("vc-air-ws-1.0.2/api/air/dropShare")
    @FormUrlEncoded
    Call<DataResponse<JSONObject>> dropShare(@Field("id") String id,
                                             @Header("an") @Nullable String token);

    /**
     * Posts deleteLbsyAlarm with id and a text number.
     */
    @POST("vc-air-ws-1.0.2/api/air/deleteLbsyAlarm")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> deleteAlarm(@Field("id") String id,
                                                     @Field("number") String number,
                                                     @Header("an") @Nullable String token);

    /**
     * type is text; featureSetWaterflowers and featureSetSterWifi take the same id/type pair.
     */
    @POST("vc-air-ws-1.0.2/api/air/featureSetMosquito")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> setMosquitoFeature(@Field("id") String id, @Field("type") String type,
                                                            @Header("an") @Nullable String token);

    /**
     * number is an int here, so it is always sent, 0 included.
     */
    @POST("vc-air-ws-1.0.2/api/air/deleteBlbsCLampCustom")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> deleteLampCustom(@Field("id") String id,
                                                          @Field("number") int number,
                                                          @Header("an") @Nullable String token);

    /**
     * Posts to vc-airmas-ws with map fields.
     */
    @POST("vc-airmas-ws-1.0.2/api/m/queryAccountStatus")
    @FormUrlEncoded
    Observable<DataResponse> queryAccountStatus(@FieldMap Map<String, Object> params,
                                                @Header("an") @Nullable String token);

    /**
     * Device8686SettingsBean is also the result of queryLampEquipment, queryBlblEquipment and
     * queryBlbjLampEquipment.
     */
    @POST("vc-air-ws-1.0.2/api/air/queryBlbjEquipment")
    @FormUrlEncoded
    Observable<DataResponse<Device8686SettingsBean>> queryBlbjEquipment(@Field("id") String id,
                                                                        @Header("an") @Nullable String token);

    /**
     * The path segment reads updateOhterAccountBinding and is sent exactly as written; the map
     * carries the binding fields.
     */
    @POST("vc-airmas-ws-1.0.2/api/m/updateOhterAccountBinding")
    @FormUrlEncoded
    Observable<DataResponse> updateOhterAccountBinding(@FieldMap Map<String, Object> params,
                                                       @Header("an") @Nullable String token);

    /**
     * queryShareEquipmentList2 posts the same path and map but returns a Call.
     */
    @POST("vc-air-ws-1.0.2/api/air/queryShareEquipmentList")
    @FormUrlEncoded
    Observable<DataResponse<QueryEquipmentListBean>> queryShareEquipmentList(@FieldMap Map<String, Object> params,
                                                                             @Header("an") @Nullable String token);

    /**
     * Although named queryFactorySettings, it posts blbsCFactorySettings with only an id.
     */
    @POST("vc-air-ws-1.0.2/api/air/blbsCFactorySettings")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> queryFactorySettings(@Field("id") String id,
                                                              @Header("an") @Nullable String token);

    /**
     * Returns a Call. page is text here; the request goes to the vc-lsc-ws service.
     */
    @POST("vc-lsc-ws-1.0.2/api/all/queryXiaomeiShopList")
    @FormUrlEncoded
    Call<DataResponse<QueryXiaoMeiShopBean>> queryXiaomeiShopList(@Field("airTypeId") String airTypeId, @Field("page") String page,
                                                                  @Header("an") @Nullable String token);

    /**
     * Shares Device8621cColorSetBean with queryLampColorSet and queryBlslLampColorSet.
     */
    @POST("vc-air-ws-1.0.2/api/air/queryBleyCEquipment")
    @FormUrlEncoded
    Observable<DataResponse<Device8621cColorSetBean>> queryBleyCEquipment(@Field("id") String id,
                                                                          @Header("an") @Nullable String token);

    /**
     * The map carries the reply fields for informationReplyReview.
     */
    @POST("vc-air-ws-1.0.2/api/air/informationReplyReview")
    @FormUrlEncoded
    Observable<DataResponse> replyInformationReview(@FieldMap Map<String, Object> params,
                                                    @Header("an") @Nullable String token);

    /**
     * The path is updateBlByFeedMode with a capital B, sent exactly as written; it is a separate
     * path from updateBlbjFeedMode.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateBlByFeedMode")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateFeedMode(@Field("id") String id, @Field("type") String type,
                                                        @Header("an") @Nullable String token);

    /**
     * Settings are keyed by id, and the body is parsed as Device3211SettingsBean.
     */
    @POST("vc-air-ws-1.0.2/api/air/querySeyyEquipment")
    @FormUrlEncoded
    Observable<DataResponse<Device3211SettingsBean>> queryEquipment(@Field("id") String id,
                                                                    @Header("an") @Nullable String token);

    /**
     * Keyed by mac, and the body is parsed into Query8218HomeBean.
     */
    @POST("vc-air-ws-1.0.2/api/air/queryBeybPhotoHomePage")
    @FormUrlEncoded
    Observable<DataResponse<Query8218HomeBean>> queryPhotoHomePage(@Field("mac") String mac,
                                                                   @Header("an") @Nullable String token);

    /**
     * Overloads queryOutletRecords. This form adds an int type and posts queryBlbyOutletRecords;
     * the three-argument form posts queryBleyOutletRecords.
     */
    @POST("vc-air-ws-1.0.2/api/air/queryBlbyOutletRecords")
    @FormUrlEncoded
    Observable<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> queryOutletRecords(@Field("page") int page,
                                                                                                  @Field("mac") String mac,
                                                                                                  @Field("type") int type,
                                                                                                  @Header("an") @Nullable String token);

    /**
     * Posts mac before timeZone, the reverse of the other detail-record calls. Form fields are
     * matched by name, so only the body order differs.
     */
    @POST("vc-air-ws-1.0.2/api/air/queryDetectorDetailRecords")
    @FormUrlEncoded
    Observable<DataResponse<Recently6223DetailsRecordsBean>> queryDetectorDetailRecords(@Field("mac") String mac,
                                                                                        @Field("timeZone") String timeZone,
                                                                                        @Header("an") @Nullable String token);

    /**
     * Homepage fields go in the map.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateBlybHomepage")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateHomepage(@FieldMap Map<String, Object> params,
                                                        @Header("an") @Nullable String token);

    /**
     * Water-quality query fields come from the map.
     */
    @POST("vc-air-ws-1.0.2/api/air/queryBlbyWqRecords")
    @FormUrlEncoded
    Observable<DataResponse<Query8681WaterQualityRecordsBean>> queryWaterQualityRecords(@FieldMap Map<String, Object> params,
                                                                                        @Header("an") @Nullable String token);

    /**
     * Settings are keyed by id, and the body is parsed as Query8611SettingBean.
     */
    @POST("vc-air-ws-1.0.2/api/air/queryHygrometerEquipment")
    @FormUrlEncoded
    Observable<DataResponse<Query8611SettingBean>> queryHygrometerEquipment(@Field("id") String id,
                                                                            @Header("an") @Nullable String token);

    /**
     * isOpen is text; the path is updateBleyLightSubIsOpen.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateBleyLightSubIsOpen")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateLightSubOpen(@Field("id") String id, @Field("isOpen") String isOpen,
                                                            @Header("an") @Nullable String token);

    /**
     * Page query by page and mac, parsed into Query8621ShortRecordsBean.
     */
    @POST("vc-air-ws-1.0.2/api/air/queryBleyMaterialsShortageRecords")
    @FormUrlEncoded
    Observable<DataResponse<Query8621ShortRecordsBean>> queryBelMaterialsShortageRecords(@Field("page") int page,
                                                                                         @Field("mac") String mac,
                                                                                         @Header("an") @Nullable String token);

    /**
     * customId is posted as type. All four ints are always present, e.g. (mac, 2, 10, 20, 90, t)
     * posts type=2&warm=10&white=20&bright=90.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateBlblCustom")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateLampCustom(
            @Field("mac") String mac, @Field("type") int customId,
            @Field("warm") int warm, @Field("white") int white,
            @Field("bright") int bright, @Header("an") @Nullable String token);

    /**
     * No form fields, so the POST goes out with an empty body to vc-css-ws. The reply is parsed
     * into QiNiuTokenBean for uploads to Qiniu.
     */
    @POST("vc-css-ws-1.0.2/api/all/qiniuUploadImgToken")
    Observable<DataResponse<QiNiuTokenBean>> getQiniuUploadToken(@Header("an") @Nullable String an);

    /**
     * Interval settings go through the map; the path is updateBlslInterval.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateBlslInterval")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateSubInterval(@FieldMap Map<String, Object> params,
                                                           @Header("an") @Nullable String token);

    /**
     * Lamp sub-item fields go in the map.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyLampSub")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateBlbyLampSub(@FieldMap Map<String, Object> params,
                                                           @Header("an") @Nullable String token);

    /**
     * The name fields travel in the map, not as separate parameters.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateBlelName")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateBlelName(@FieldMap Map<String, Object> params,
                                                        @Header("an") @Nullable String token);

    /**
     * Overloads queryMedicineRecords. This Call form posts queryMedicineRecordsNew with mac, page
     * and day; the map form posts queryMedicineRecords.
     */
    @POST("vc-air-ws-1.0.2/api/air/queryMedicineRecordsNew")
    @FormUrlEncoded
    Call<DataResponse<Query1320RecordsBean>> queryMedicineRecords(@Field("mac") String mac, @Field("page") int page,
                                                                  @Field("day") String day,
                                                                  @Header("an") @Nullable String token);

    /**
     * leftRightType is an int and always sent; type is text.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateBlywMode")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateMode(@Field("id") String id,
                                                    @Field("leftRightType") int leftRightType,
                                                    @Field("type") String type,
                                                    @Header("an") @Nullable String token);

    /**
     * id and number, both text.
     */
    @POST("vc-air-ws-1.0.2/api/air/deleteSeyySub")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> deleteSeyySub(@Field("id") String id,
                                                       @Field("number") String number,
                                                       @Header("an") @Nullable String token);

    /**
     * Room fields go in the map; raw DataResponse.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateRoom")
    @FormUrlEncoded
    Observable<DataResponse> updateRoom(@FieldMap Map<String, Object> params,
                                        @Header("an") @Nullable String token);

    /**
     * Posts deleteBlbsSubLamp with id and number.
     */
    @POST("vc-air-ws-1.0.2/api/air/deleteBlbsSubLamp")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> deleteLampSub(@Field("id") String id,
                                                       @Field("number") String number,
                                                       @Header("an") @Nullable String token);

    /**
     * Overloads queryHomeList: a String page selects this Observable form, an int page the Call
     * form. queryHomeList(1, t) and queryHomeList("1", t) send the same body but deliver
     * differently.
     */
    @POST("vc-air-ws-1.0.2/api/air/queryHomeList")
    @FormUrlEncoded
    Observable<DataResponse<QueryHomeListBean>> queryHomeList(@Field("page") String page,
                                                              @Header("an") @Nullable String token);

    /**
     * temp and type are ints. Example: ("AA", -2, 1, t) posts mac=AA&temp=-2&type=1.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateBlwbTempCom")
    @FormUrlEncoded
    Observable<DataResponse> updateTempCompensation(@Field("mac") String mac, @Field("temp") int temp,
                                                    @Field("type") int type,
                                                    @Header("an") @Nullable String token);

    /**
     * Name fields go in the map.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateBleyName")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateDeviceName(@FieldMap Map<String, Object> params,
                                                          @Header("an") @Nullable String token);

    /**
     * isOpen is an int and always sent; underHumAlarmValue is text.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateHyInteEquipment")
    @FormUrlEncoded
    Observable<DataResponse> updateHygrometerEquipment(@Field("id") String id, @Field("isOpen") int isOpen,
                                                       @Field("underHumAlarmValue") String underHumAlarmValue,
                                                       @Header("an") @Nullable String token);

    /**
     * isOpen and duration are both text, so the caller formats the duration number.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyPumpSIsOpen")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updatePumpIsOpen(@Field("id") String id, @Field("isOpen") String isOpen,
                                                          @Field("duration") String duration,
                                                          @Header("an") @Nullable String token);

    /**
     * Settings are keyed by id, and the body is parsed as Query8615SettingBean.
     */
    @POST("vc-air-ws-1.0.2/api/air/queryBlywEquipment")
    @FormUrlEncoded
    Observable<DataResponse<Query8615SettingBean>> queryBlywEquipment(@Field("id") String id,
                                                                      @Header("an") @Nullable String token);

    /**
     * The payload is Gson's JsonObject, not org.json's JSONObject; the two classes are not
     * interchangeable.
     */
    @POST("vc-air-ws-1.0.2/api/air/addGatewayEquipment")
    @FormUrlEncoded
    Observable<DataResponse<JsonObject>> addGatewayEquipment(@FieldMap Map<String, Object> params,
                                                             @Header("an") @Nullable String token);

    /**
     * id and number as text.
     */
    @POST("vc-air-ws-1.0.2/api/air/deleteBlejSub")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> deleteBlejSub(@Field("id") String id,
                                                       @Field("number") String number,
                                                       @Header("an") @Nullable String token);

    /**
     * isOpen is an int here.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateSeyySubIsOpen")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateSeyySubIsOpen(@Field("id") String id, @Field("isOpen") int isOpen,
                                                             @Header("an") @Nullable String token);

    /**
     * Sub-item settings go in the map.
     */
    @POST("vc-air-ws-1.0.2/api/air/setMosquitoSub")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> setMosquitoSub(@FieldMap Map<String, Object> params,
                                                        @Header("an") @Nullable String token);

    /**
     * One recordsSetJson text field.
     */
    @POST("vc-air-ws-1.0.2/api/air/saveLbsyRecords")
    @FormUrlEncoded
    Observable<DataResponse> saveLbsyRecords(@Field("recordsSetJson") String recordsSetJson,
                                             @Header("an") @Nullable String token);

    /**
     * isOpen and type are ints and always present.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjHomepageIsOpen")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateBlbjHomepageIsOpen(@Field("id") String id, @Field("isOpen") int isOpen,
                                                                  @Field("type") int type,
                                                                  @Header("an") @Nullable String token);

    /**
     * modeType is posted as type.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyLampMode")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateLampMode2(@Field("mac") String mac, @Field("type") int modeType,
                                                         @Header("an") @Nullable String token);

    /**
     * mode is text.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateSterWifiMode")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateWifiMode(@Field("id") String id,
                                                        @Field("mode") String mode,
                                                        @Header("an") @Nullable String token);

    /**
     * modeType is posted as type, matching updateLampMode2 on its own path.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateBlblLampMode")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateBlblLampMode(@Field("mac") String mac, @Field("type") int modeType,
                                                            @Header("an") @Nullable String token);

    /**
     * isOpen is text and type an int.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjOutletIsOpen")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateBlbjOutletIsOpen(@Field("id") String id, @Field("isOpen") String isOpen,
                                                                @Field("type") int type,
                                                                @Header("an") @Nullable String token);

    /**
     * id and number, posted to deleteBlbsCSubLamp.
     */
    @POST("vc-air-ws-1.0.2/api/air/deleteBlbsCSubLamp")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> deleteBlbsCSubLamp(@Field("id") String id,
                                                            @Field("number") String number,
                                                            @Header("an") @Nullable String token);

    /**
     * isOpen is an int.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateBllySterilize")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateSterilize(@Field("id") String id, @Field("isOpen") int isOpen,
                                                         @Header("an") @Nullable String token);

    /**
     * time, bright and state are ints; updateBlejSunset posts the same fields.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateBlbySunset")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateSunset(@Field("mac") String mac, @Field("time") int time,
                                                      @Field("bright") int bright, @Field("state") int state,
                                                      @Header("an") @Nullable String token);

    /**
     * Adds an int type to id and number.
     */
    @POST("vc-air-ws-1.0.2/api/air/deleteBlblFeedSub")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> deleteFeedSub(@Field("id") String id,
                                                       @Field("number") String number,
                                                       @Field("type") int type,
                                                       @Header("an") @Nullable String token);

    /**
     * type is an int and always sent.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateBlblFeed")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateBlblFeed(@Field("mac") String mac, @Field("type") int type,
                                                        @Header("an") @Nullable String token);

    /**
     * Keyed by id, and the body is parsed as QueryMoveHomeListBean.
     */
    @POST("vc-air-ws-1.0.2/api/air/queryMoveHomeList")
    @FormUrlEncoded
    Observable<DataResponse<QueryMoveHomeListBean>> queryMoveHomeList(@Field("id") String id,
                                                                      @Header("an") @Nullable String token);

    /**
     * Sterilize sub-item fields go in the map.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateBllySterilizeSub")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateSterilizeSub(@FieldMap Map<String, Object> params,
                                                            @Header("an") @Nullable String token);

    /**
     * Settings are keyed by id, and the body is parsed as Query8608SettingBean.
     */
    @POST("vc-air-ws-1.0.2/api/air/queryBllbEquipment")
    @FormUrlEncoded
    Observable<DataResponse<Query8608SettingBean>> queryBllbEquipment(@Field("id") String id,
                                                                      @Header("an") @Nullable String token);

    /**
     * isOpen is an int.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateSelyTimingIsOpen")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateSelyTimingIsOpen(@Field("id") String id, @Field("isOpen") int isOpen,
                                                                @Header("an") @Nullable String token);

    /**
     * Room fields go in the map; raw DataResponse.
     */
    @POST("vc-air-ws-1.0.2/api/air/addRoom")
    @FormUrlEncoded
    Observable<DataResponse> addRoom(@FieldMap Map<String, Object> params,
                                     @Header("an") @Nullable String token);

    /**
     * Lamp sub-item fields go in the map.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateBlelLampSub")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateLampSub(@FieldMap Map<String, Object> params,
                                                       @Header("an") @Nullable String token);

    /**
     * Photo settings go in the map.
     */
    @POST("vc-air-ws-1.0.2/api/air/updatePhotoEquipment")
    @FormUrlEncoded
    Observable<DataResponse> updatePhotoEquipment(@FieldMap Map<String, Object> params,
                                                  @Header("an") @Nullable String token);

    /**
     * Posts the same path as updatSeyyTemp, but sends an Integer under value where that method
     * sends a Float under valueDouble. The two produce different form fields.
     */
    @POST("vc-air-ws-1.0.2/api/air/updatSeyyTemp")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateSeyyTemp(@Field("id") String id, @Field("value") Integer value,
                                                        @Field("tempUnit") Integer tempUnit,
                                                        @Header("an") @Nullable String token);

    /**
     * page and type are ints; mac is text.
     */
    @POST("vc-air-ws-1.0.2/api/air/queryBlbjFeedRecords")
    @FormUrlEncoded
    Observable<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> queryBlbjFeedRecords(@Field("page") int page,
                                                                                                    @Field("mac") String mac,
                                                                                                    @Field("type") int type,
                                                                                                    @Header("an") @Nullable String token);

    /**
     * Overloads queryMGroupEquipmentList. This form sends macType and gatewayMac; the
     * four-argument form sends id, page and gatewayMac instead.
     */
    @POST("vc-air-ws-1.0.2/api/air/queryMGroupEquipmentList")
    @FormUrlEncoded
    Observable<DataResponse<QueryMGroupEquipmentListBean>> queryMGroupEquipmentList(@Field("macType") String macType,
                                                                                    @Field("gatewayMac") String gatewayMac,
                                                                                    @Header("an") @Nullable String token);

    /**
     * One recordsSetJson text field.
     */
    @POST("vc-air-ws-1.0.2/api/air/saveTootStartRecords")
    @FormUrlEncoded
    Observable<DataResponse> saveTootStartRecords(@Field("recordsSetJson") String recordsSetJson,
                                                  @Header("an") @Nullable String token);

    /**
     * Feed sub-item fields go in the map.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateBlslFeedSub")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateFeedSub(@FieldMap Map<String, Object> params,
                                                       @Header("an") @Nullable String token);

    /**
     * id and number as text.
     */
    @POST("vc-air-ws-1.0.2/api/air/deleteBlslSubLamp")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> deleteBlslSubLamp(@Field("id") String id,
                                                           @Field("number") String number,
                                                           @Header("an") @Nullable String token);

    /**
     * isOpen is an int.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateBlwbIsOpen")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateBlwbIsOpen(@Field("id") String id, @Field("isOpen") int isOpen,
                                                          @Header("an") @Nullable String token);

    /**
     * The body is parsed into the shared Device8686SettingsBean.
     */
    @POST("vc-air-ws-1.0.2/api/air/queryBlblEquipment")
    @FormUrlEncoded
    Observable<DataResponse<Device8686SettingsBean>> queryBlblEquipment(@Field("id") String id,
                                                                        @Header("an") @Nullable String token);

    /**
     * QueryInformationBean is also the result of seekInformation.
     */
    @POST("vc-air-ws-1.0.2/api/air/queryInformation")
    @FormUrlEncoded
    Observable<DataResponse<QueryInformationBean>> queryInformation(@FieldMap Map<String, Object> params,
                                                                    @Header("an") @Nullable String token);

    /**
     * Pump sub-item fields go in the map; the path is updateBlbsCPumpSub.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsCPumpSub")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updatePumpSub(@FieldMap Map<String, Object> params,
                                                       @Header("an") @Nullable String token);

    /**
     * isOpen is an int; the reply is a raw DataResponse.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateBlelPumpIsOpen")
    @FormUrlEncoded
    Observable<DataResponse> updateBlelPumpIsOpen(@Field("id") String id, @Field("isOpen") int isOpen,
                                                  @Header("an") @Nullable String token);

    /**
     * Uses the shared record page shape, keyed by page and mac.
     */
    @POST("vc-air-ws-1.0.2/api/air/querySwylRecords")
    @FormUrlEncoded
    Observable<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> querySwylRecords(@Field("page") int page,
                                                                                                @Field("mac") String mac,
                                                                                                @Header("an") @Nullable String token);

    /**
     * Outlet sub-item fields go in the map.
     */
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjOutletSub")
    @FormUrlEncoded
    Observable<DataResponse<JSONObject>> updateBlbjOutletSub(@FieldMap Map<String, Object> params,
                                                             @Header("an") @Nullable String token);

    /**
     * Keyed by mac, and the body is parsed as Device8618HomeDataBean.
     */
    @POST("vc-air-ws-1.0.2/api/air/queryBlybHomepage")
    @FormUrlEncoded
    Observable<DataResponse<Device8618HomeDataBean>> queryHomepage(@Field("mac") String mac,
                                                                   @Header("an") @Nullable String token);

    /**
     * 获取光照等级列表
     *
     * @param mac 设备mac
     * @param page 页码
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryPhotoLevelList")
    Observable<DataResponse<Query8218BackLightRecord>> queryPhotoLevelList(@Field("mac") String mac, @Field("page") int page, @Header("an") @Nullable String token);

    /**
     * 恢复出厂设置
     *
     * @param mac 设备mac
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyReset")
    Observable<DataResponse<JSONObject>> updateBleyReset(@Field("mac") String mac, @Header("an") @Nullable String token);

    /**
     * 获取预计最大耗电
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlblMaxElectric")
    Observable<DataResponse<Query8655MaxElectricBean>> queryBlblMaxElectric(@FieldMap Map<String, Object> map, @Header("an") @Nullable String token);

    /**
     * 保存记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveSteRecords")
    Observable<DataResponse> saveSteRecords2(@Field("recordsSetJson") String recordsSetJson, @Header("an") @Nullable String token);

    /**
     * 修改设备周期和物料设置
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyEquipment")
    Observable<DataResponse<JSONObject>> updateBleyEquipment(@Field("id") String id, @Field("period") String period,
                                                             @Field("isMaterial") String isMaterial, @Header("an") @Nullable String token);

    /**
     * 修改喂食模式
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlslFeedMode")
    Observable<DataResponse<JSONObject>> updateBlslFeedMode(@Field("id") String id, @Field("type") String type, @Header("an") @Nullable String token);

    /**
     * 查询信息
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/seekInformation")
    Observable<DataResponse<QueryInformationBean>> seekInformation(@FieldMap Map<String, Object> map, @Header("an") @Nullable String token);

    /**
     * 删除单个灯编号
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteBlbyLampRgbw")
    Observable<DataResponse<JSONObject>> deleteBlbyLampRgbw(@Field("id") String id, @Field("number") String number, @Header("an") @Nullable String token);

    /**
     * 修改灯自定义光
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsCLampCustom")
    Observable<DataResponse<JSONObject>> updateBlbsCLampCustom(@FieldMap Map<String, Object> map, @Header("an") @Nullable String token);

    /**
     * 查询水阀数据
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryWatervalveHomepage")
    Observable<DataResponse<Device8601HomeDataBean>> queryWatervalveHomepage(@Field("mac") String mac, @Header("an") @Nullable String token);

    /**
     * 查询用电记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlblElectricRecords")
    Observable<DataResponse<Query8655ElectricRecordsBean>> queryBlblElectricRecords(@FieldMap Map<String, Object> map, @Header("an") @Nullable String token);

    /**
     * 获取设备设置信息
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbsCEquipment")
    Observable<DataResponse<Device8683cSettingsBean>> queryBlbsCEquipment(@Field("id") String id, @Header("an") @Nullable String token);

    /**
     * 查询探测器报警记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryDetectorAlarmList")
    Call<DataResponse<Query6223DetectorAlarmBean>> queryDetectorAlarmList(@Field("mac") String mac, @Field("page") int page, @Header("an") @Nullable String token);

    /**
     * 修改水泵功率
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsCPumpKw")
    Observable<DataResponse<JSONObject>> updateBlbsCPumpKw(@Field("id") String id, @Field("kw") int kw, @Header("an") @Nullable String token);

    /**
     * 获取首页所有数据
     */
    @POST("vc-air-ws-1.0.2/api/air/queryHomePage")
    Observable<DataResponse<HomepageBean>> queryHomePage(@Header("an") @Nullable String token);

    /**
     * 注册账号
     */
    @FormUrlEncoded
    @POST("vc-airmas-ws-1.0.2/api/m/register")
    Observable<DataResponse> registerAccount(@FieldMap Map<String, Object> map, @Header("an") @Nullable String token);

    /**
     * 删除房间
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteRoom")
    Observable<DataResponse> deleteRoom(@Field("id") String id, @Header("an") @Nullable String token);

    /**
     * 水泵开关
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyHydroIsOpen")
    Observable<DataResponse<JSONObject>> updateBlbyHydroIsOpen(@Field("id") String id, @Field("isOpen") String isOpen, @Header("an") @Nullable String token);

    /**
     * 保存记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveSeylRecords")
    Observable<DataResponse> saveSeylRecords(@Field("recordsSetJson") String recordsSetJson, @Header("an") @Nullable String token);

    /**
     * 修改首页开关状态
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlybHomepageIsOpen")
    Observable<DataResponse<JSONObject>> updateBlybHomepageIsOpen(@Field("id") String id, @Field("isOpen") int isOpen, @Header("an") @Nullable String token);

    /**
     * 保存记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveSteRecords")
    Observable<DataResponse> saveSteRecordsAlias(@Field("recordsSetJson") String recordsSetJson, @Header("an") @Nullable String token);

    /**
     * 通过邮箱发送验证码
     */
    @FormUrlEncoded
    @POST("vc-css-ws-1.0.2/api/all/sendVerificationCodeByEmail")
    Observable<DataResponse> sendVerificationCodeByEmail(@FieldMap Map<String, String> mag, @Header("an") @Nullable String token);

    /**
     * 删除网关设备
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteGatewayEquipment")
    @Deprecated
    Observable<DataResponse> deleteGatewayEquipment(@Field("id") String equipmentId, @Header("an") @Nullable String token);

    /**
     * 修改自定义灯光
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyCustom")
    Observable<DataResponse<JSONObject>> updateBlbyCustom(@Field("mac") String mac, @Field("type") int type,
                                                          @Field("warm") int warm, @Field("white") int white,
                                                          @Field("bright") int bright, @Header("an") @Nullable String token);

    /**
     * 查询记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySteRecordsNew")
    Observable<DataResponse<Query3928RecordsBean>> querySteRecordsNew2(@FieldMap Map<String, Object> map, @Header("an") @Nullable String token);

    /**
     * 修改子设备开关
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsCSubIsOpen")
    Observable<DataResponse<JSONObject>> updateBlbsCSubIsOpen(@Field("id") String id, @Field("isOpen") String isOpen,
                                                              @Field("type") int Type, @Header("an") @Nullable String token);

    /**
     * 修改子设备参数
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBllbSub")
    Observable<DataResponse<JSONObject>> updateBllbSub(@FieldMap Map<String, Object> map, @Header("an") @Nullable String token);

    /**
     * 获取首页设备数据
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlblHomepage")
    Observable<DataResponse<Device8686HomeDataBean>> queryBlblHomepage(@Field("mac") String mac, @Header("an") @Nullable String token);

    /**
     * 恢复出厂设置
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjReset")
    Observable<DataResponse<JSONObject>> updateBlbjReset(@Field("mac") String mac, @Header("an") @Nullable String token);

    /**
     * 查询预计最大耗电
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlwwMaxElectric")
    Observable<DataResponse<Query8655MaxElectricBean>> queryBlwwMaxElectric(@FieldMap Map<String, Object> map, @Header("an") @Nullable String token);

    /**
     * 查询类型列表
     */
    @POST("vc-air-ws-1.0.2/api/air/queryHighlighterTypeList")
    Observable<DataResponse<JsonObject>> queryHighlighterTypeList(@Header("an") @Nullable String token);

    /**
     * 查询报警记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryLbwyAlarmList")
    Observable<DataResponse<QueryAlarmRecordBean>> queryLbwyAlarmList(@Field("page") int page, @Field("mac") String mac, @Header("an") @Nullable String token);

    /**
     * 修改家庭
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateHome")
    Observable<DataResponse> updateHome(@FieldMap Map<String, Object> map, @Header("an") @Nullable String token);

    /**
     * 修改灭蚊设备设置
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateMosquitoEquipment")
    Observable<DataResponse<JSONObject>> updateMosquitoEquipment(@FieldMap Map<String, Object> map, @Header("an") @Nullable String token);

    /**
     * 查询预计最大耗电
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlweMaxElectric")
    Observable<DataResponse<Query8655MaxElectricBean>> queryBlweMaxElectric(@FieldMap Map<String, Object> map, @Header("an") @Nullable String token);

    /**
     * 修改工作时长
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsCPeriod")
    Observable<DataResponse<JSONObject>> updateBlbsCPeriod(@Field("id") String id, @Field("period") String period, @Header("an") @Nullable String token);

    /**
     * 修改喂食模式
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlblFeedMode")
    Observable<DataResponse<JSONObject>> updateBlblFeedMode(@Field("id") String id, @Field("leftRightType") int leftRightType,
                                                            @Field("type") String type, @Header("an") @Nullable String token);

    /**
     * 查询预计最大耗电
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbjMaxElectric")
    Observable<DataResponse<Query8655MaxElectricBean>> queryBlbjMaxElectric(@FieldMap Map<String, Object> map, @Header("an") @Nullable String token);

    /**
     * 查询记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySteRecordsNew")
    Observable<DataResponse<Query3925RecordsBean>> querySteRecordsNewAlias(@FieldMap Map<String, Object> map, @Header("an") @Nullable String token);

    /**
     * 修改水泵功率
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlelPumpKw")
    Observable<DataResponse> updateBlelPumpKw(@Field("mac") String mac, @Field("kw") int kw, @Header("an") @Nullable String token);

    /**
     * 修改浇花设备设置
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateHyWaterflowersEquipment")
    Observable<DataResponse> updateHyWaterflowersEquipment(@Field("mac") String mac, @Field("flowers") String modeType, @Header("an") @Nullable String token);

    /**
     * 查询净化器最近详细记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryMostRecentlyPurifierDetailRecords")
    Observable<DataResponse<MostRecentlyDetailRecordsBean>> queryMostRecentlyPurifierDetailRecords(@Field("timeZone") String timeZone, @Field("mac") String mac, @Header("an") @Nullable String token);

    /**
     * 保存喂食记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveBlywFeedRecords")
    Observable<DataResponse<JSONObject>> saveBlywFeedRecords(@Field("recordsSetJson") String recordsSetJson, @Header("an") @Nullable String token);

    /**
     * 查询报警记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySelyAlarmList")
    Observable<DataResponse<QueryAlarmRecordsBean>> querySelyAlarmList(@Field("page") int page,
                                                                       @Field("mac") String mac,
                                                                       @Header("an") @Nullable String token);

    /**
     * 水阀产水记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryWatervalveYieldRecords")
    Call<DataResponse<Query8601WorkRecordsBean>> queryWatervalveYieldRecords2(@Field("page") int page,
                                                                              @Field("mac") String mac,
                                                                              @Header("an") @Nullable String token);

    /**
     * 插座开关
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlslOutletIsOpen")
    Observable<DataResponse> updateBlslOutletIsOpen(@Field("id") String id, @Field("isOpen") int isOpen,
                                                    @Field("channel") int channel, @Header("an") @Nullable String token);

    /**
     * 查询家庭详情
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryHomeOne")
    Observable<DataResponse<QueryHomeOneBean>> queryHomeOne(@Field("id") String id, @Header("an") @Nullable String token);

    /**
     * 修改WiFi设备设置
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSterWifiEquipment")
    Observable<DataResponse<JSONObject>> updateSterWifiEquipment(@FieldMap Map<String, Object> map, @Header("an") @Nullable String token);

    /**
     * 获取设备设置
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryIntelligentEquipment")
    Observable<DataResponse<Device6933SettingBean>> queryIntelligentEquipment(@Field("id") String id, @Header("an") @Nullable String token);

    /**
     * 空气泵断电存储
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyAirpumpOutage")
    Observable<DataResponse<JSONObject>> updateBlbyAirpumpOutage(@FieldMap Map<String, Object> params, @Header("an") @Nullable String token);

    /**
     * 查询网关绑定的设备
     */
    @POST("vc-air-ws-1.0.2/api/air/queryMyGatewayEquipmentList")
    Observable<DataResponse<QueryMyGatewayEquipmentListBean>> queryMyGatewayEquipmentList(@Header("an") @Nullable String token);

    /**
     * 修改首页开关状态
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsHomepageIsOpen")
    Observable<DataResponse<JSONObject>> updateBlbsHomepageIsOpen2(@Field("id") String id, @Field("isOpen") int isOpen,
                                                                   @Field("type") int type, @Header("an") @Nullable String token);

    /**
     * 修改开关状态
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSeyyIsOpen")
    Observable<DataResponse<JSONObject>> updateSeyyIsOpen(@Field("id") String id, @Field("isOpen") Integer isOpen,
                                                          @Header("an") @Nullable String token);

    /**
     * 获取设备设置
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlslEquipment")
    Observable<DataResponse<Device8636SettingsBean>> queryBlslEquipment(@Field("id") String id, @Header("an") @Nullable String token);

    /**
     * RGBW开关
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlslLampRgbwIsOpen")
    Observable<DataResponse<JSONObject>> updateBlslLampRgbwIsOpen(@Field("id") String id, @Field("rgbIsOpen") int rgbIsOpen,
                                                                  @Field("wIsOpen") int wIsOpen, @Header("an") @Nullable String token);

    /**
     * 查询温度记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySeylTempRecords")
    Observable<DataResponse<Query3210TempRecordsBean>> querySeylTempRecords(@FieldMap Map<String, Object> map, @Header("an") @Nullable String token);

    /**
     * 查询用电记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbyElectricRecords")
    Observable<DataResponse<Query8655ElectricRecordsBean>> queryBlbyElectricRecords(@FieldMap Map<String, Object> map, @Header("an") @Nullable String token);

    /**
     * 修改全天候日出日落设置
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlejAllWeather")
    Observable<DataResponse<JSONObject>> updateBlejAllWeather(@Field("mac") String mac
            , @Field("sunriseTime") String sunriseTime
            , @Field("bright") int bright
            , @Field("sunsetTime") String sunsetTime
            , @Header("an") @Nullable String token);

    /**
     * 查询环境温度记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlwsTempRecords")
    Observable<DataResponse<Query8653EnvironmentTempRecordsBean>> queryBlwsTempRecords(@FieldMap Map<String, Object> map, @Header("an") @Nullable String token);

    /**
     * 删除泵信息
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deletePumpBley")
    Observable<DataResponse<JSONObject>> deletePumpBley(@Field("id") String id, @Field("number") String number, @Header("an") @Nullable String token);

    /**
     * 杀菌灯开关
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlelSterilizeLampIsOpen")
    Observable<DataResponse> updateBlelSterilizeLampIsOpen(@Field("id") String id, @Field("isOpen") int isOpen,
                                              @Header("an") @Nullable String token);

    /**
     * 修改工作时长
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsPeriod")
    Observable<DataResponse<JSONObject>> updateBlbsPeriod(@Field("id") String id, @Field("period") String period, @Header("an") @Nullable String token);

    /**
     * 删除插座子设备
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteBlbjOutletSub")
    Observable<DataResponse<JSONObject>> deleteBlbjOutletSub(@Field("id") String id, @Field("number") String number, @Field("type") int type, @Header("an") @Nullable String token);

    /**
     * mosquito is one text field built by the caller.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateMosquitoSub")
    Observable<DataResponse<JSONObject>> updateMosquitoSub(@Field("id") String id, @Field("mosquito") String mosquito,
                                                           @Header("an") @Nullable String token);

    /**
     * 修改报警设置
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSlywEquipment")
    Observable<DataResponse<JSONObject>> updateSlywEquipment(@Field("id") String id, @Field("isAlarm") int isAlarm, @Field("number") int number, @Header("an") @Nullable String token);

    /**
     * 子设备开关
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlejSubIsOpen")
    Observable<DataResponse<JSONObject>> updateBlejSubIsOpen(@Field("id") String id, @Field("isOpen") int isOpen, @Header("an") @Nullable String token);

    /**
     * 获取灯设备设置
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbjLampEquipment")
    Observable<DataResponse<Device8686SettingsBean>> queryBlbjLampEquipment(@Field("id") String id, @Header("an") @Nullable String token);

    /**
     * 修改账号绑定
     */
    @FormUrlEncoded
    @POST("vc-airmas-ws-1.0.2/api/m/updateAccountBinding")
    Observable<DataResponse> updateAccountBinding(@FieldMap Map<String, Object> params, @Header("an") @Nullable String token);

    /**
     * 保存浇花记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveWaterflowersRecords")
    Observable<DataResponse> saveWaterflowersRecords(@Field("recordsSetJson") String recordsSetJson, @Header("an") @Nullable String token);

    /**
     * 修改首页开关状态
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyHomepageIsOpen")
    Observable<DataResponse<JSONObject>> updateBlbyHomepageIsOpen(@Field("id") String id, @Field("isOpen") int isOpen, @Field("type") int type, @Header("an") @Nullable String token);

    /**
     * 查询水质指标记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlelWqRecords")
    Observable<DataResponse<Query8626WaterQualityRecordsBean>> queryBlelWqRecords(@FieldMap Map<String, Object> map, @Header("an") @Nullable String token);

    /**
     * 喂食
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlywFeed")
    Observable<DataResponse<JSONObject>> updateBlywFeed(@Field("mac") String mac, @Field("type") int type, @Header("an") @Nullable String token);

    /**
     * 查询喂食记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbsCFeedRecords")
    Observable<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> queryBlbsCFeedRecords(@Field("page") int page, @Field("mac") String mac, @Header("an") @Nullable String token);

    /**
     * 删除泵编号
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deletePumpBlby")
    Observable<DataResponse<JSONObject>> deletePumpBlby(@Field("id") String id, @Field("number") String number, @Header("an") @Nullable String token);

    /**
     * 修改浇花功率
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateWaterflowersKw")
    Observable<DataResponse<JSONObject>> updateWaterflowersKw(@Field("mac") String mac, @Field("kw") Integer kw, @Header("an") @Nullable String token);

    /**
     * 获取用户名下所有设备
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryEquipmentList")
    Observable<DataResponse<QueryEquipmentListBean>> queryEquipmentList(@FieldMap Map<String, Object> map, @Header("an") @Nullable String token);

    /**
     * 获取分享的设备
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryShareEquipmentList")
    Call<DataResponse<QueryEquipmentListBean>> queryShareEquipmentList2(@FieldMap Map<String, Object> map, @Header("an") @Nullable String token);

    /**
     * 保存记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveBlsyRecords")
    Observable<DataResponse> saveBlsyRecords(@Field("recordsSetJson") String recordsSetJson, @Header("an") @Nullable String token);

    /**
     * 查询用户社交账号信息
     */
    @FormUrlEncoded
    @POST("vc-airmas-ws-1.0.2/api/m/querySocialInfo")
    Observable<DataResponse<SocialInfoBean>> querySocialInfo(@Field("userId") String userId, @Header("an") @Nullable String token);

    /**
     * 删除子设备
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteBlywSub")
    Observable<DataResponse<JSONObject>> deleteBlywSub(@Field("id") String id, @Field("number") String number, @Field("type") int type, @Header("an") @Nullable String token);

    /**
     * isOpen is text and type an int.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlblFeedIsOpen")
    Observable<DataResponse<JSONObject>> updateFeedOpenByType(
            @Field("id") String id,
            @Field("isOpen") String isOpen,
            @Field("type") int type,
            @Header("an") @Nullable String token);

    /**
     * groupId and groupName are posted as id and name; describe is text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateMGroup")
    Observable<DataResponse> updateGroup(
            @Field("id") String groupId,
            @Field("name") String groupName,
            @Field("describe") String describe,
            @Header("an") @Nullable String token
    );

    /**
     * Settings are keyed by id, and the body is parsed as Query8601WiFiSettingBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryWatervalveEquipment")
    Observable<DataResponse<Query8601WiFiSettingBean>> queryWaterValveEquipment(
        @Field("id") String id,
        @Header("an") @Nullable String token
    );

    /**
     * Posts deleteBleyLamp with id and number.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteBleyLamp")
    Observable<DataResponse<JSONObject>> deleteLamp(
        @Field("id") String id,
        @Field("number") String number,
        @Header("an") @Nullable String token
    );

    /**
     * No form fields, so the POST has an empty body.
     */
    @POST("vc-air-ws-1.0.2/api/air/queryMyShare")
    Observable<DataResponse<MySharedDeviceBean>> queryMyShare(@Header("an") @Nullable String token);

    /**
     * isOpen is text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyFeedIsOpen")
    Observable<DataResponse<JSONObject>> updateFeedOpen(
        @Field("id") String id,
        @Field("isOpen") String isOpen,
        @Header("an") @Nullable String token
    );

    /**
     * Photo record query fields come from the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryPhotoRecords")
    Observable<DataResponse<Query8215RecordsBean>> queryPhotoRecords(
            @FieldMap Map<String, Object> map,
            @Header("an") @Nullable String token
    );

    /**
     * Overloads queryWorkRecords. This map form posts queryBlweRecords; the (int, String, String)
     * form posts querySeylRecords.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlweRecords")
    Observable<DataResponse<Query8651WorkRecordsBean>> queryWorkRecords(
            @FieldMap Map<String, Object> map,
            @Header("an") @Nullable String token
    );

    /**
     * startTimeIsOpen is text here, while updateWatervalveStartTimeIsOpen takes an int.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateWaterflowersStartTimeIsOpen")
    Observable<DataResponse<JSONObject>> updateStartTimeOpen(
        @Field("id") String id,
        @Field("startTimeIsOpen") String startTimeIsOpen,
        @Header("an") @Nullable String token
    );

    /**
     * One recordsSetJson text field.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveSterWifiRecords")
    Observable<DataResponse> saveWifiRecords(
            @Field("recordsSetJson") String recordsSetJson,
            @Header("an") @Nullable String token
    );

    /**
     * Three-argument overload of queryOutletRecords, parsed into Query8621OutletRecordsBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBleyOutletRecords")
    Observable<DataResponse<Query8621OutletRecordsBean>> queryOutletRecords(
            @Field("page") int page,
            @Field("mac") String mac,
            @Header("an") @Nullable String token
    );

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateHygrometerImg")
    Observable<DataResponse> updateHygrometerImage(
            @FieldMap() Map<String, Object> map,
            @Header("an") @Nullable String token
    );

    /**
     * 电子阀门-工作历史
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryWatervalveRecords")
    Observable<DataResponse<Query8601ValveRecordsBean>> queryValveRecords(
            @FieldMap Map<String, Object> map,
            @Header("an") @Nullable String token
    );

    /**
     * Shares Query8651WaterTempRecordsBean with queryBlweTempRecords.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlwwTempRecords")
    Observable<DataResponse<Query8651WaterTempRecordsBean>> queryWaterTempRecords2(
            @FieldMap Map<String, Object> map,
            @Header("an") @Nullable String token
    );

    /**
     * 根据设备ID关闭设备
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateAirIsOpen")
    Observable<DataResponse<DataResponse>> updateAirOpen(
            @Field("isOpen") int isOpen,
            @Field("id") String id,
            @Header("an") @Nullable String token
    );

    /**
     * Purifier record query fields come from the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryPurifierRecords")
    Observable<DataResponse<Query6150RecordsBean>> queryPurifierRecords(
            @FieldMap Map<String, Object> map,
            @Header("an") @Nullable String token
    );

    /**
     * 修改设备推送
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSelyPushEquipment")
    Observable<DataResponse<JSONObject>> updateSelfPushEquipment(
            @FieldMap Map<String, Object> map,
            @Header("an") @Nullable String token
    );

    /**
     * 查询历史通知消息
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryRecords")
    Observable<DataResponse<Query6003RecordsBean>> queryRecords2(
            @FieldMap Map<String, Object> map,
            @Header("an") @Nullable String token
    );

    /***
     * 删除灭蚊的定时
     * */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteTimeMosquito")

    Observable<DataResponse<JSONObject>> deleteTimer(
        @Field("id") String id,
        @Field("number") String number,
        @Header("an") @Nullable String token
    );

    /**
     * 修改风扇模式
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyRotateSpeed")
    Observable<DataResponse<JSONObject>> updateRotateSpeed(
        @Field("id") String id,
        @Field("rotateSpeed") Integer rotateSpeed,
        @Header("an") @Nullable String token
    );

    /**
     * One recordsSetJson text field.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveBleyFeedRecords")
    Observable<DataResponse<JSONObject>> saveFeedRecords(
            @Field("recordsSetJson") String recordsSetJson,
            @Header("an") @Nullable String token
    );

    /**
     * Sends id with number to deleteBeywSub; deleteAllBeywSub sends id alone.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteBeywSub")
    Observable<DataResponse<JSONObject>> deleteSubDevice2(
        @Field("id") String id,
        @Field("number") String number,
        @Header("an") @Nullable String token
    );

    /**
     * 根据设备ID查询装置信息
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlejsEquipment")
    Observable<DataResponse<Device8629sColorSetBean>> queryColorEquipment2(
        @Field("id") String id,
        @Header("an") @Nullable String token
    );

    /**
     * type is a boxed Integer, so null drops it.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyEquipmentType")
    Observable<DataResponse<JSONObject>> updateEquipmentType(
        @Field("id") String id,
        @Field("type") Integer type,
        @Header("an") @Nullable String token
    );

    /**
     * 查询最新的详细的记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryMostRecentlyDetailRecords")
    Observable<DataResponse<RecentRecordsBean>> queryMostRecentDetails(
        @Field("timeZone") String timeZone,
        @Field("mac") String mac,
        @Header("an") @Nullable String token
    );

    /**
     * 根据设备ID控制氧气泵模式
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlByAirpumpMode")
    Observable<DataResponse<JSONObject>> updateAirpumpMode(
        @Field("id") String id,
        @Field("type") int type,
        @Header("an") @Nullable String token
    );

    /**
     * 修改滤芯的使用预警
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlywPeriod")
    Observable<DataResponse<JSONObject>> updatePeriod(
        @Field("id") String id,
        @Field("period") String period,
        @Header("an") @Nullable String token
    );

    /**
     * Settings are keyed by id, and the body is parsed as Device8621SettingsBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBleyEquipment")
    Observable<DataResponse<Device8621SettingsBean>> queryLampEquipment3(
        @Field("id") String id,
        @Header("an") @Nullable String token
    );

    /**
     * 修改子设备开关
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBllwSubIsOpen")
    Observable<DataResponse<JSONObject>> updateSubOpen(
        @Field("id") String id,
        @Field("isOpen") String isOpen,
        @Field("type") int type,
        @Header("an") @Nullable String token
    );

    /**
     * One recordsSetJson text field.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveSeylTempRecords")
    Observable<DataResponse> saveTempRecords(
            @Field("recordsSetJson") String recordsSetJson,
            @Header("an") @Nullable String token
    );

    /**
     * Posts updateBlybReset with id, period and type; updateBlbyReset is a separate path keyed by
     * mac.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlybReset")
    Observable<DataResponse<JSONObject>> updateReset(
        @Field("id") String id,
        @Field("period") String period,
        @Field("type") int type,
        @Header("an") @Nullable String token
    );

    /**
     * mac and an int type, posted to resetBleyLampType.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/resetBleyLampType")
    Observable<DataResponse<JSONObject>> resetLampType(
        @Field("mac") String mac,
        @Field("type") int type,
        @Header("an") @Nullable String token
    );

    /**
     * 查询购买空气净化器的类型
     */
    @POST("vc-air-ws-1.0.2/api/air/queryAirTypeList")
    Observable<DataResponse<QueryAirTypeListBean>> queryAirTypeList(
            @Header("an") @Nullable String token
    );

    /**
     * 查询移动的记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryByslMoveList")
    Observable<DataResponse<Query8136MoveRecordsBean>> queryMoveList(
            @FieldMap Map<String, Object> map,
            @Header("an") @Nullable String token
    );

    /**
     * Adds an int type to id and number.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteBllwSub")
    Observable<DataResponse<JSONObject>> deleteSubWithType(
        @Field("id") String id,
        @Field("number") String number,
        @Field("type") int type,
        @Header("an") @Nullable String token
    );

    /**
     * 根据设备ID操作功能（暂仅限灭鼠器）
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/featureSetMouse")
    Observable<DataResponse<JSONObject>> setFeature(
        @Field("id") String id,
        @Field("type") String type,
        @Field("value") String value,
        @Header("an") @Nullable String token
    );

    /**
     * Returns a Call, so the upload runs only on execute() or enqueue(), and each Call instance
     * runs once.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveLbsyAlarmRecords")
    Call<DataResponse> saveAlarmRecords(
            @Field("recordsSetJson") String recordsSetJson,
            @Header("an") @Nullable String token
    );

    /**
     * temp and type are ints.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlweTempCom")
    Observable<DataResponse> updateTempCom2(
            @Field("mac") String mac,
            @Field("temp") int temp,
            @Field("type") int type,
            @Header("an") @Nullable String token
    );

    /**
     * Lamp temperature mode fields go in the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsCTempLampMode")
    Observable<DataResponse<JSONObject>> updateLampTempMode(
            @FieldMap Map<String, Object> map,
            @Header("an") @Nullable String token
    );

    /**
     * 电子阀门
     * 修改电子阀门 - 开关
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateWatervalveIsOpen")
    Observable<DataResponse<JSONObject>> updateWaterValveOpen(
        @Field("id") String id,
        @Field("isOpen") String isOpen,
        @Header("an") @Nullable String token
    );

    /**
     * Only mac is posted.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyFeed")
    Observable<DataResponse<JSONObject>> updateFeed(
        @Field("mac") String mac,
        @Header("an") @Nullable String token
    );

    /**
     * 取消设备共享
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/cancelShare")
    Observable<DataResponse<JSONObject>> cancelShare2(
        @Field("id") String id,
        @Header("an") @Nullable String token
    );

    /**
     * isOpen is text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateWaterflowersIsOpen")
    Observable<DataResponse<JSONObject>> updateWaterFlowersOpen(
        @Field("id") String id,
        @Field("isOpen") String isOpen,
        @Header("an") @Nullable String token
    );

    /**
     * Returns LiveDataWithState. Retrofit throws IllegalArgumentException on the first call of
     * this method if no registered call adapter can produce that type.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateMedicineEquipment")
    LiveDataWithState<DataResponse<JsonObject>> updateMedicineEquipment2(
        @Field("id") String id,
        @Field("isPush") String isPush,
        @Field("medicine") String medicine,
        @Header("an") @Nullable String token
    );

    /**
     * waterflowers is one text field.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateWaterflowersSub")
    Observable<DataResponse<JSONObject>> updateWaterFlowersSub(
            @Field("id") String id,
            @Field("waterflowers") String waterflowers,
            @Header("an") @Nullable String token
    );

    /**
     * Shares Device8651HomeDataBean with queryBlwwHomepage.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlweHomepage")
    Observable<DataResponse<Device8651HomeDataBean>> queryHomepageWe(
            @Field("mac") String mac,
            @Header("an") @Nullable String token
    );

    /**
     * Posts updateBlbsCTemp with map fields; updateBlbsCTemp further down takes the same path with
     * six named fields.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsCTemp")
    Observable<DataResponse<JSONObject>> updateTempSub(
            @FieldMap Map<String, Object> map,
            @Header("an") @Nullable String token
    );

    /**
     * type is text, and the payload is a Gson JsonObject.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateCommTime")
 Observable<DataResponse<JsonObject>> updateCommTime(
            @Field("type") String type,
            @Header("an") @Nullable String token
    );

    /**
     * sterwifi is one text field.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSterWifiSub")
    Observable<DataResponse<JSONObject>> updateSterWifiSub(
            @Field("id") String id,
            @Field("sterwifi") String sterwifi,
            @Header("an") @Nullable String token
    );

    /**
     * Feed sub-item fields go in the map; the path is updateBlbjFeedSub.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjFeedSub")
    Observable<DataResponse<JSONObject>> updateFeedSub2(
            @FieldMap Map<String, Object> map,
            @Header("an") @Nullable String token
    );

    /**
     * 氧气泵
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyAirpump")
    Observable<DataResponse<JSONObject>> updateAirpumpDuration(
            @Field("id") String id,
            @Field("startDuration") int startDuration,
            @Field("endDuration") int endDuration,
            @Header("an") @Nullable String token
    );

    /**
     * CO2 settings go in the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSelyCo2")
    Observable<DataResponse<JSONObject>> updateCo2(
            @FieldMap Map<String, Object> map,
            @Header("an") @Nullable String token
    );

    /**
     * mode is text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateMosquitoMode")
    Observable<DataResponse<JSONObject>> updateMosquitoMode(
            @Field("id") String id,
            @Field("mode") String mode,
            @Header("an") @Nullable String token
    );

    /**
     * 根据设备ID关闭电机
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyPumpIsOpen")
    Observable<DataResponse<JSONObject>> updatePumpOpen(
            @Field("id") String id,
            @Field("isOpen") String isOpen,
            @Header("an") @Nullable String token
    );

    /**
     * No form fields, so the POST has an empty body; the body is parsed as Device8626IconBean.
     */
    @POST("vc-air-ws-1.0.2/api/air/queryBlelIcoList")
    Observable<DataResponse<Device8626IconBean>> queryIconList(
            @Header("an") @Nullable String token);

    /**
     * 修改灯光的属性
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjLampSub")
    Observable<DataResponse<JSONObject>> updateLampSub2(
            @FieldMap Map<String, Object> map,
            @Header("an") @Nullable String token
    );

    /**
     * Shares Query3210TempRecordsBean with querySeylTempRecords.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySeyyTempRecords")
    Observable<DataResponse<Query3210TempRecordsBean>> querySeyyTempRecords(
            @FieldMap Map<String, Object> map,
            @Header("an") @Nullable String token
    );

    /**
     * Group fields go in the map; raw DataResponse.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/addMGroup")
    Observable<DataResponse> addGroup(
            @FieldMap Map<String, Object> map,
            @Header("an") @Nullable String token
    );

    /**
     * isOpen is text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateMosquitoIsOpen")
    Observable<DataResponse<JSONObject>> updateMosquitoOpen(
            @Field("id") String id,
            @Field("isOpen") String isOpen,
            @Header("an") @Nullable String token
    );

    /**
     * Sterilize lamp sub-item fields go in the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlelSterilizeLampSub")
    Observable<DataResponse<JSONObject>> updateSterilizeLampSub(
            @FieldMap Map<String, Object> map,
            @Header("an") @Nullable String token
    );

    /**
     * rgbIsOpen and wIsOpen are ints and always sent. Example: ("3", 1, 0, t) posts
     * id=3&rgbIsOpen=1&wIsOpen=0.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyLampRgbwIsOpen")
    Observable<DataResponse<JSONObject>> updateLampRgbwOpen(
            @Field("id") String id,
            @Field("rgbIsOpen") int rgbIsOpen,
            @Field("wIsOpen") int wIsOpen,
            @Header("an") @Nullable String token
    );

    /**
     * id and number as text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteTimeSterWifi")
    Observable<DataResponse<JSONObject>> deleteSterWifiTimer(
            @Field("id") String id,
            @Field("number") String number,
            @Header("an") @Nullable String token
    );

    /**
     * Lamp sub-item fields go in the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsLampSub")
    Observable<DataResponse<JSONObject>> updateBsLampSub(
            @FieldMap Map<String, Object> map,
            @Header("an") @Nullable String token
    );

    /**
     * Settings are keyed by id, and the body is parsed as Device8626AppointsDataBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlelEquipment")
    Observable<DataResponse<Device8626AppointsDataBean>> queryAppointEquipment(@Field("id") String id, @Header("an") @Nullable String token);

    /**
     * Sends the pwd field to vc-airmas-ws.
     */
    @FormUrlEncoded
    @POST("vc-airmas-ws-1.0.2/api/m/perpetualLogout")
    Observable<DataResponse> perpetualLogout(@Field("pwd") String pwd,
                                                  @Header("an") @Nullable String token);

    /**
     * accountType is text; the path segment is spelled deleteOhterAccountBinding.
     */
    @FormUrlEncoded
    @POST("vc-airmas-ws-1.0.2/api/m/deleteOhterAccountBinding")
    Observable<DataResponse> deleteOtherAccountBinding(@Field("accountType") String accountType,
                                                  @Header("an") @Nullable String token);

    /**
     * RGBW type fields go in the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjLampRgbwType")
    Observable<DataResponse<JSONObject>> updateLampRgbwType3(@FieldMap Map<String, Object> map, @Header("an") @Nullable String token);

    /**
     * isOpen is text; the path is updateBeywIsOpen.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBeywIsOpen")
    Observable<DataResponse<JSONObject>> updateEywOpen(@Field("id") String id, @Field("isOpen") String isOpen, @Header("an") @Nullable String token);

    /**
     * Keyed by mac, and the body is parsed as Device8653HomeDataBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlwsHomepage")
    Observable<DataResponse<Device8653HomeDataBean>> queryWsHomepage(@Field("mac") String mac, @Header("an") @Nullable String token);

    /**
     * temp is an int, unlike the float and double temp fields elsewhere, so no decimal point is
     * sent.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlwsTemp")
    Observable<DataResponse> updateWsTemp(@Field("mac") String mac,
                                               @Field("temp") int temp,
                                               @Header("an") @Nullable String token);

    /**
     * Shares Query3210WorkRecordsBean with queryWorkRecords(int, String, String).
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySeyyRecords")
    Observable<DataResponse<Query3210WorkRecordsBean>> querySeyyWorkRecords(@Field("page") int page, @Field("mac") String mac, @Header("an") @Nullable String token);

    /**
     * 进入首页查询数据
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlejHomepage")
    Observable<DataResponse<Device8629HomeDataBean>> queryJsHomepage(@Field("mac") String mac,
                                                                     @Header("an") @Nullable String token);

    /**
     * Posts the same path as queryBlwsTempRecords but parses into Query8653TempRecordsBean instead
     * of Query8653EnvironmentTempRecordsBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlwsTempRecords")
    Observable<DataResponse<Query8653TempRecordsBean>> queryWsTempRecords(@FieldMap Map<String, Object> map, @Header("an") @Nullable String token);

    /**
     * A double temperature goes through String.valueOf, so 26 posts temp=26.0.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjTemp")
    Observable<DataResponse> updateBjTemp (@Field("mac") String deviceMac,
                                                @Field("temp") double temperature,
                                                @Header("an") @Nullable String token
                                                );

    /**
     * isProTemp, proTemp and type are ints and always sent.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlslProOutletTemp")
    Observable<DataResponse<JSONObject>> updateProOutletTemp(@Field("id") String id,
                                                             @Field("isProTemp") int isProTemp,
                                                             @Field("proTemp") int proTemp,
                                                             @Field("type") int type,
                                                             @Header("an") @Nullable String token);

    /*
     * 修改设备配置信息
     * */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateAirCo2Equipment")
    Observable<DataResponse<JSONObject>> updateCo2Equipment(@FieldMap Map<String, Object> fieldMap, @Header("an") @Nullable String token);

    /**
     * temp and type are ints.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyTempCom")
    Observable<DataResponse<JSONObject>> updateLampTempCom(@Field("mac") String deviceMac,
                                                          @Field("temp") int temperature,
                                                          @Field("type") int type,
                                                          @Header("an") @Nullable String token);

    /**
     * Query fields come from the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlwbTempRecords")
    Observable<DataResponse<Query8659AmbientTempRecordsBean>> queryAmbientTempRecords(@FieldMap Map<String, Object> map, @Header("an") @Nullable String token);

    /**
     * Returns a Call form of queryEquipmentList, using the same path and map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryEquipmentList")
    Call<DataResponse<QueryEquipmentListBean>> queryEquipmentList2(
            @FieldMap Map<String, Object> map,
            @Header("an") @Nullable String token
    );

    /**
     * bluetoothMac is posted as mac; the reply is a raw DataResponse.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryByslHomepage")
    Observable<DataResponse> queryProHomepage(@Field("mac") String bluetoothMac,
                                              @Header("an") @Nullable String token);

    /**
     * updateEquipmentLiveData posts the same path and map but returns LiveDataWithState.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateEquipment")
    Observable<DataResponse> updateEquipment(@FieldMap Map<String, Object> params,
                                             @Header("an") @Nullable String an);

    /**
     * Needs a call adapter for LiveDataWithState; otherwise Retrofit throws on the first call of
     * this method.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateEquipment")
    LiveDataWithState<DataResponse<JsonObject>> updateEquipmentLiveData(@FieldMap Map<String, Object> params,
                                                                     @Header("an") @Nullable String an);

    /**
     * queryBlyw18Equipment also returns Query8618SettingBean, keyed by id.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlybEquipment")
    Observable<DataResponse<Query8618SettingBean>> queryBlybEquipment(@Field("id")
                                                                      String id,
                                                                      @Header("an") @Nullable String
                                                                              an);

    /**
     * Returns a raw DataResponse with mac and type.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/resetBlelType")
    Observable<DataResponse> resetBlelType(@Field("mac") String mac, @Field("type") int type,
                                           @Header("an") @Nullable String
                                                   an);

    // 重置设备
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlelReset")
    Observable<DataResponse<JSONObject>> resetBlelDevice(@Field("mac") String mac,
                                                         @Header("an") @Nullable String
                                                                 an);

    /**
     * isOpen is an int.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBllySterilizeIsOpen")
    Observable<DataResponse<JSONObject>> updateBllySterilizeIsOpen(@Field("id") String id,
                                                                   @Field("isOpen") int isOpen,
                                                                   @Header("an") @Nullable String
                                                                           an);

    /**
     * duration is an int, always sent.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBllyDuration")
    Observable<DataResponse<JSONObject>> updateBllyDuration(@Field("id") String id,
                                                            @Field("duration") int duration,
                                                            @Header("an") @Nullable String
                                                                    an);

    /**
     * mainSwitch is an int; mouse is text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateMouseEquipment")
    Observable<DataResponse<JSONObject>> updateMouseEquipment(@Field("id") String id,
                                                              @Field("mainSwitch") int mainSwitch,
                                                              @Field("mouse") String mouse,
                                                              @Header("an") @Nullable String
                                                                      an);

    /**
     * isOpen and type are ints.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBllwIsOpen")
    Observable<DataResponse<JSONObject>> updateBllwIsOpen(@Field("id") String id,
                                                          @Field("isOpen") int isOpen,
                                                          @Field("type") int type,
                                                          @Header("an") @Nullable String
                                                                  an);

    /**
     * startTimeIsOpen, startTime and type are ints and all always present.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBllwStartTime")
    Observable<DataResponse<JSONObject>> updateBllwStartTime(@Field("id") String id,
                                                             @Field("startTimeIsOpen") int startTimeIsOpen,
                                                             @Field("startTime") int startTime,
                                                             @Field("type") int type,
                                                             @Header("an") @Nullable String
                                                                     an);

    /**
     * Purifier settings go in the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updatePurifierEquipment")
    Observable<DataResponse> updatePurifierEquipment(@FieldMap Map<String, Object> param,
                                @Header("an") @Nullable String an);

    /**
     * Interval settings go in the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateDetectorEquipmentInterval")
    Observable<DataResponse> updateDetectorEquipmentInterval(@FieldMap
                                                             Map<String, Object> param,
                                                             @Header("an") @Nullable String an);

    /**
     * page is an int; id is text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryHyGrRecordList")
    Observable<DataResponse<Query8611GrowRecordBean>> queryHyGrRecordList(@Field("page") int
                                                                                  page,
                                                                          @Field("id") String id,
                                                                          @Header("an")
                                                                              @Nullable String an);

    /**
     * Growth record fields go in the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateHygrometerGrowthRecord")
    Observable<DataResponse> updateHygrometerGrowthRecord(@FieldMap
                                                             Map<String, Object> param,
                                                             @Header("an") @Nullable String an);

    /**
     * Shares QueryRecordsBean with queryLbsyRecords.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySelyRecords")
    Observable<DataResponse<QueryRecordsBean>> querySelyRecords(@FieldMap
                                                                 Map<String, Object> param,
                                                                 @Header("an") @Nullable String an);

    /**
     * Keyed by mac, and the body is parsed as Query8611HomeBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryHygrometerHomepage")
    Observable<DataResponse<Query8611HomeBean>> queryHygrometerHomepage(
            @Field("mac") String mac,
            @Header("an") @Nullable String an);

    /**
     * isOpen is an int.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlwbSubIsOpen")
    Observable<DataResponse> updateBlwbSubIsOpen(@Field("id") String id, @Field("isOpen") int
            isOpen, @Header("an") @Nullable String an);

    /**
     * startTime is text here, unlike the int startTime of the watering and valve calls.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSterWifiStartTime")
    Observable<DataResponse<JSONObject>> updateSterWifiStartTime(@Field("id") String id,
                                                                 @Field("startTime") String
                                                                         startTime,
                                                                 @Header("an") @Nullable String
                                                                         an);

    /**
     * Query fields come from the map, and the body is parsed as QueryIntelligentRecordsBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryIntelligentRecords")
    Observable<DataResponse<QueryIntelligentRecordsBean>> queryIntelligentRecords(@FieldMap
                                                                                 Map<String, Object> param,
                                                                                 @Header("an") @Nullable String an);

    /**
     * type comes first, then page and mac; both ints are always sent.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBllwRecords")
    Observable<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> queryBllwRecords(
            @Field("type") int type, @Field("page") int page, @Field("mac") String mac,
            @Header("an") @Nullable String an);

    /**
     * id and number as text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteBllySub")
    Observable<DataResponse<JSONObject>> deleteBllySub(@Field("id") String id, @Field("number") String number,
                                                        @Header("an") @Nullable String an);

    /**
     * The body is parsed into Query8621FeedRecordsBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlybRecords")
    Observable<DataResponse<Query8621FeedRecordsBean>> queryBlybRecords(@Field("page") int page, @Field("mac") String mac,
                                                      @Header("an") @Nullable String an);

    /**
     * Adds an int type to page and mac.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlslOutletRecords")
    Observable<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> queryBlslOutletRecords(@Field("page") int page, @Field("mac") String mac,
                                                                             @Field("type") int type,
                                                                             @Header("an") @Nullable String an);

    /**
     * Shares Query8621PumpRecordsBean with queryBleyPumpRecords.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlejRecords")
    Observable<DataResponse<Query8621PumpRecordsBean>> queryBlejRecords(@Field("page") int page, @Field("mac") String mac,
                                                  @Header("an") @Nullable String an);

    /**
     * The body is parsed into Query8621WaterRecordsBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBleyChangeWaterRecords")
    Observable<DataResponse<Query8621WaterRecordsBean>> queryBleyChangeWaterRecords(@Field("page") int page, @Field("mac") String mac,
                                                                 @Header("an") @Nullable String an);

    /**
     * Pump record query fields come from the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlelPumpRecords")
    Observable<DataResponse<Query8626WorkRecordsBean>> queryBlelPumpRecords(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * Same map query and bean as queryBlelPumpRecords, sent to queryBlelPumpCRecords.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlelPumpCRecords")
    Observable<DataResponse<Query8626WorkRecordsBean>> queryBlelPumpCRecords(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * No form fields; the POST has an empty body.
     */
    @POST("vc-air-ws-1.0.2/api/air/queryNotEquipmentShare")
    Observable<DataResponse<HomepageShareConfirmBean>> queryNotEquipmentShare(@Header("an") @Nullable String an);

    /**
     * Goes to the vc-pms-ws service with map fields.
     */
    @FormUrlEncoded
    @POST("vc-pms-ws-1.0.2/api/all/questionFeedback")
    Observable<DataResponse> questionFeedback(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * Settings are keyed by id, and the body is parsed as Device8653SettingsBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlwsEquipment")
    Observable<DataResponse<Device8653SettingsBean>> queryBlwsEquipment(@Field("id") String id, @Header("an") @Nullable String an);

    /**
     * Keyed by mac, and the body is parsed as Device8608HomeDataBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBllbHomepage")
    Observable<DataResponse<Device8608HomeDataBean>> queryBllbHomepage(@Field("mac") String mac, @Header("an") @Nullable String an);

    /**
     * Keyed by id, and the body is parsed as DeviceHomeRoomBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryEquipmentHomeRoom")
    Observable<DataResponse<DeviceHomeRoomBean>> queryEquipmentHomeRoom(@Field("id") String id, @Header("an") @Nullable String an);

    /**
     * isDefault is text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateHomeDefault")
    Observable<DataResponse> updateHomeDefault(@Field("id") String id, @Field("isDefault") String isDefault, @Header("an") @Nullable String an);

    /**
     * Keyed by mac, and the body is parsed into Device8613RealtimeBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryWaterflowersHomepage")
    Observable<DataResponse<Device8613RealtimeBean>> queryWaterflowersHomepage(@Field("mac") String mac, @Header("an") @Nullable String an);

    /**
     * Watering sub-item fields go in the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/setWaterflowersSub")
    Observable<DataResponse<JSONObject>> setWaterflowersSub(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * page is an int and always sent; mac is dropped if null.
     */
    @FormUrlEncoded
    @POST("/vc-air-ws-1.0.2/api/air/queryYylsRecords")
    Observable<DataResponse<Query1103TouchRecordsBean>> queryYylsRecords(@Field("page") int page, @Field("mac") String mac, @Header("an") @Nullable String an);

    /**
     * Only mac is posted; the reply is a raw DataResponse.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryYylsTarget")
    Observable<DataResponse> queryYylsTarget(@Field("mac") String mac, @Header("an") @Nullable String an);

    /**
     * month is text in whatever format the caller supplies.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryYylsMonthRecords")
    Observable<DataResponse<Query1103HitRecordBean>> queryYylsMonthRecords(@Field("mac") String mac, @Field("month") String month, @Header("an") @Nullable String an);

    /**
     * number is an int.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateYylsTarget")
    Observable<DataResponse<JSONObject>> updateYylsTarget(@Field("mac") String mac, @Field("number") int number, @Header("an") @Nullable String an);

    /**
     * Keyed by mac, and the body is parsed as Query6831HomeBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryLbsyHomepage")
    Observable<DataResponse<Query6831HomeBean>> queryLbsyHomepage(@Field("mac") String mac, @Header("an") @Nullable String an);

    /**
     * time, bright and state are ints.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbySunrise")
    Observable<DataResponse<JSONObject>> updateBlbySunrise(@Field("mac") String mac, @Field("time") int time, @Field("bright") int bright, @Field("state") int state, @Header("an") @Nullable String an);

    /**
     * Same id, name, number and type fields as updateBlbjPumpName.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlblPumpName")
    Observable<DataResponse<JSONObject>> updateBlblPumpName(@Field("id") String id, @Field("name") String name, @Field("number") int number, @Field("type") int type, @Header("an") @Nullable String an);

    /**
     * type is text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlblFanMode")
    Observable<DataResponse<JSONObject>> updateBlblFanMode(@Field("id") String id, @Field("type") String type, @Header("an") @Nullable String an);

    /**
     * isOpen is text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlblSubLampIsOpen")
    Observable<DataResponse<JSONObject>> updateBlblSubLampIsOpen(@Field("id") String id, @Field("isOpen") String isOpen, @Header("an") @Nullable String an);

    /**
     * Temperature query fields come from the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbyTempRecords")
    Observable<DataResponse<Query8681WaterTempRecordsBean>> queryBlbyTempRecords(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * Interval settings go in the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyInterval")
    Observable<DataResponse<JSONObject>> updateBleyInterval(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * Feed interval settings go in the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyFeedInterval")
    Observable<DataResponse<JSONObject>> updateBlbyFeedInterval(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * Keyed by mac, and the body is parsed as Device8636HomeDataBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlslHomepage")
    Observable<DataResponse<Device8636HomeDataBean>> queryBlslHomepage(@Field("mac") String mac, @Header("an") @Nullable String an);

    /**
     * No form fields; the POST goes to vc-css-ws with an empty body.
     */
    @POST("vc-css-ws-1.0.2/api/all/queryCountryAreaCode")
    Observable<DataResponse<CountryCodeBean>> queryCountryAreaCode(@Header("an") @Nullable String an);

    /**
     * Switch fields go in the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlejsIsOpen")
    Observable<DataResponse<JSONObject>> updateBlejsIsOpen(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * A double value is sent via String.valueOf, so 24 posts value=24.0.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updatBlbyTemp")
    Observable<DataResponse> updatBlbyTemp(@Field("id") String id, @Field("value") double value, @Header("an") @Nullable String an);

    /**
     * number is an int; name is text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyPumpSName")
    Observable<DataResponse<JSONObject>> updateBlbyPumpSName(@Field("id") String id, @Field("name") String name, @Field("number") int number, @Header("an") @Nullable String an);

    /**
     * id and number as text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteBlbySubLamp")
    Observable<DataResponse<JSONObject>> deleteBlbySubLamp(@Field("id") String id, @Field("number") String number, @Header("an") @Nullable String an);

    /**
     * Keyed by id, and the body is parsed as Device8623RotateUrlBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBleyRotateUrl")
    Observable<DataResponse<Device8623RotateUrlBean>> queryBleyRotateUrl(@Field("id") String id, @Header("an") @Nullable String an);

    /**
     * isOpenRgb and isOpenW are ints, the same pair updateBlelColourLightIsOpen sends.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyColourLightIsOpen")
    Observable<DataResponse<JSONObject>> updateBleyColourLightIsOpen(@Field("id") String id, @Field("isOpenRgb") int isOpenRgb,
                                                                     @Field("isOpenW") int isOpenW, @Header("an") @Nullable String an);

    /**
     * Weather query fields go in the map, sent to vc-css-ws.
     */
    @FormUrlEncoded
    @POST("vc-css-ws-1.0.2/api/all/queryWeatherInfo")
    Observable<DataResponse<WeatherInfoBean>> queryWeatherInfo(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    // 天气

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryHighlighterAttribute")
    Observable<DataResponse<Device1215BrandInfoBean>> queryHighlighterAttribute(@Field("id") String id, @Header("an") @Nullable String an);

    /**
     * Sub-item fields go in the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSwylSub")
    Observable<DataResponse<JSONObject>> updateSwylSub(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * Self-start settings go in the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSelySelfStartingEquipment")
    Observable<DataResponse<JSONObject>> updateSelySelfStartingEquipment(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * Only id is posted.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/initalizePurifierDevice")
    Observable<DataResponse> initalizePurifierDevice(@Field("id") String id, @Header("an") @Nullable String an);

    /**
     * id and number as text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteTimeBley")
    Observable<DataResponse<JSONObject>> deleteTimeBley(@Field("id") String id, @Field("number") String number, @Header("an") @Nullable String an);

    /**
     * Adds an int type to id and number.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteBlbjFeedSub")
    Observable<DataResponse<JSONObject>> deleteBlbjFeedSub(@Field("id") String id, @Field("number") String number, @Field("type") int type, @Header("an") @Nullable String an);

    /**
     * isOpen is text and type an int.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjFeedIsOpen")
    Observable<DataResponse<JSONObject>> updateBlbjFeedIsOpen(@Field("id") String id, @Field("isOpen") String isOpen, @Field("type") int type, @Header("an") @Nullable String an);

    /**
     * Feed interval settings go in the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjFeedInterval")
    Observable<DataResponse<JSONObject>> updateBlbjFeedInterval(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * Shares Query8655ElectricRecordsBean with the other electric queries.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbjElectricRecords")
    Observable<DataResponse<Query8655ElectricRecordsBean>> queryBlbjElectricRecords(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * id and number as text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteBlwsSub")
    Observable<DataResponse<JSONObject>> deleteBlwsSub(@Field("id") String id, @Field("number") String number, @Header("an") @Nullable String an);

    /**
     * Sub-item fields go in the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlwsSub")
    Observable<DataResponse<JSONObject>> updateBlwsSub(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * Query fields come from the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlwbRecords")
    Observable<DataResponse<Query8659WorkRecordsBean>> queryBlwbRecords(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * overclock is an int.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlejOverclock")
    Observable<DataResponse<JSONObject>> updateBlejOverclock(@Field("mac") String mac, @Field("overclock") int overclock, @Header("an") @Nullable String an);

    /**
     * isOpen is an int; the reply is a raw DataResponse.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlelCPumpIsOpen")
    Observable<DataResponse> updateBlelCPumpIsOpen(@Field("id") String id, @Field("isOpen") int isOpen, @Header("an") @Nullable String an);

    /**
     * Photo settings go in the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBeybPhotoEquipment")
    Observable<DataResponse> updateBeybPhotoEquipment(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * Sub-item fields go in the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlywSub")
    Observable<DataResponse<JSONObject>> updateBlywSub(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * kw is an int.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlelSterilizeKw")
    Observable<DataResponse> updateBlelSterilizeKw(@Field("mac") String mac, @Field("kw") int kw, @Header("an") @Nullable String an);

    /**
     * Shares Query8681WaterTempRecordsBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbsCTempRecords")
    Observable<DataResponse<Query8681WaterTempRecordsBean>> queryBlbsCTempRecords(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * Feed sub-item fields go in the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlblFeedSub")
    Observable<DataResponse<JSONObject>> updateBlblFeedSub(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * page is an int; mac is text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySterWifiRecords")
    Observable<DataResponse<Query3911WorkRecordsBean>> querySterWifiRecords(@Field("page") int page, @Field("mac") String mac, @Header("an") @Nullable String an);

    /**
     * Pump sub-item fields go in the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsPumpSub")
    Observable<DataResponse<JSONObject>> updateBlbsPumpSub(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * The body is parsed into Query8631RecordsBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlsyRecords")
    Observable<DataResponse<Query8631RecordsBean>> queryBlsyRecords(@Field("page") int page, @Field("mac") String mac, @Header("an") @Nullable String an);

    /**
     * Feed fields go in the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsCFeed")
    Observable<DataResponse<JSONObject>> updateBlbsCFeed(@FieldMap Map<String, Object> map, @Header("an") @Nullable String an);

    /**
     * Shares Query3931UvAnionRecordsBean with queryTootStartRecords.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryTootRecordsNew")
    Observable<DataResponse<Query3931UvAnionRecordsBean>> queryTootRecordsNew(@FieldMap Map<String, Object> params,
                                                                               @Header("an") @Nullable String an);

    /**
     * Only mac is posted.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSelyResetFilter")
    Observable<DataResponse<JSONObject>> updateSelyResetFilter(@Field("mac") String mac,
                                                               @Header("an") @Nullable String an);

    /**
     * type is an int.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsCPumpType")
    Observable<DataResponse<JSONObject>> updateBlbsCPumpType(@Field("id") String id,
                                                             @Field("type") int type,
                                                             @Header("an") @Nullable String an);

    /**
     * The payload is a Gson JsonObject.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryEquipmentOne")
    Observable<DataResponse<JsonObject>> queryEquipmentOne(@Field("id") String id,
                                                           @Header("an") @Nullable String an);

    /**
     * luminance is an int.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsCLuminance")
    Observable<DataResponse<JSONObject>> updateBlbsCLuminance(@Field("id") String id,
                                                              @Field("luminance") int luminance,
                                                              @Header("an") @Nullable String an);

    /**
     * isOpen is text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlelLampIsOpen")
    Observable<DataResponse<JSONObject>> updateBlelLampIsOpen(@Field("id") String id,
                                                              @Field("isOpen") String isOpen,
                                                              @Header("an") @Nullable String an);

    /**
     * type is text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsFeedMode")
    Observable<DataResponse<JSONObject>> updateBlbsFeedMode(@Field("id") String id,
                                                            @Field("type") String type,
                                                            @Header("an") @Nullable String an);

    /**
     * Switch fields go in the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlelIsOpen")
    Observable<DataResponse> updateBlelIsOpen(@FieldMap Map<String, Object> params,
                                              @Header("an") @Nullable String an);

    /**
     * Posts to vc-airmas-ws with map fields.
     */
    @FormUrlEncoded
    @POST("vc-airmas-ws-1.0.2/api/m/perpetualRecoveryPassword")
    Observable<DataResponse> perpetualRecoveryPassword(@FieldMap Map<String, Object> params,
                                                       @Header("an") @Nullable String an);

    /**
     * Only id is posted; the reply is a raw DataResponse.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryRoomOne")
    Observable<DataResponse> queryRoomOne(@Field("id") String id,
                                          @Header("an") @Nullable String an);

    /**
     * type is text, and the body is parsed as Query1103RankingRecordsBean.
     */
    @FormUrlEncoded
    @POST("/vc-air-ws-1.0.2/api/air/queryYylsRanking")
    Observable<DataResponse<Query1103RankingRecordsBean>> queryYylsRanking(@Field("type") String type,
                                                                           @Header("an") @Nullable String an);

    /**
     * page is text in this overload.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryMGroupEquipmentList")
    Observable<DataResponse<QueryMGroupEquipmentListBean>> queryMGroupEquipmentList(@Field("id") String id,
                                                                                    @Field("page") String page,
                                                                                    @Field("gatewayMac") String gatewayMac,
                                                                                    @Header("an") @Nullable String an);

    /**
     * One recordsSetJson text field.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveBllwRecords")
    Observable<DataResponse<JSONObject>> saveBllwRecords(@Field("recordsSetJson") String recordsSetJson,
                                                         @Header("an") @Nullable String an);

    /**
     * isOpenRgb and isOpenW are ints.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlelColourLightIsOpen")
    Observable<DataResponse<JSONObject>> updateBlelColourLightIsOpen(@Field("id") String id,
                                                                     @Field("isOpenRgb") int isOpenRgb,
                                                                     @Field("isOpenW") int isOpenW,
                                                                     @Header("an") @Nullable String an);

    /**
     * isOpen is text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyLampRgbwSubIsOpen")
    Observable<DataResponse<JSONObject>> updateBlbyLampRgbwSubIsOpen(@Field("id") String id,
                                                                     @Field("isOpen") String isOpen,
                                                                     @Header("an") @Nullable String an);

    /**
     * isOpen and duration are ints, while updatePumpIsOpen sends them as text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyPumpS")
    Observable<DataResponse<JSONObject>> updateBlbyPumpS(@Field("id") String id,
                                                         @Field("isOpen") int isOpen,
                                                         @Field("duration") int duration,
                                                         @Header("an") @Nullable String an);

    /**
     * type is an int; id and equipmentId are text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/addMGroupEquipment")
    Observable<DataResponse> addMGroupEquipment(@Field("id") String id,
                                                @Field("type") int type,
                                                @Field("equipmentId") String equipmentId,
                                                @Header("an") @Nullable String an);

    /**
     * The body is parsed into Query3931OtherRecordsBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryTootRecords")
    Observable<DataResponse<Query3931OtherRecordsBean>> queryTootRecords(@FieldMap Map<String, Object> params,
                                                                         @Header("an") @Nullable String an);

    /**
     * kw is an int.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlelPumpSKw")
    Observable<DataResponse> updateBlelPumpSKw(@Field("mac") String mac,
                                               @Field("kw") int kw,
                                               @Header("an") @Nullable String an);

    /**
     * Adds an int type to page and mac.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbjOutletRecords")
    Observable<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> queryBlbjOutletRecords(@Field("page") int page,
                                                                                                      @Field("mac") String mac,
                                                                                                      @Field("type") int type,
                                                                                                      @Header("an") @Nullable String an);

    /**
     * The body is parsed into MostRecentlyDetailRecordsBean, not the RecentRecordsBean that
     * queryMostRecentDetails uses for the same path.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryMostRecentlyDetailRecords")
    Observable<DataResponse<MostRecentlyDetailRecordsBean>> queryMostRecentlyDetailRecords(@Field("timeZone") String timeZone,
                                                                                           @Field("mac") String mac,
                                                                                           @Header("an") @Nullable String an);

    /**
     * temp and type are ints.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlelTempCom")
    Observable<DataResponse> updateBlelTempCom(@Field("mac") String mac,
                                               @Field("temp") int temp,
                                               @Field("type") int type,
                                               @Header("an") @Nullable String an);

    /**
     * Adds an int type to page and mac.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlblOutletRecords")
    Observable<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> queryBlblOutletRecords(@Field("page") int page,
                                                                                                      @Field("mac") String mac,
                                                                                                      @Field("type") int type,
                                                                                                      @Header("an") @Nullable String an);

    /**
     * Switch fields go in the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSwylHomepageIsOpen")
    Observable<DataResponse<JSONObject>> updateSwylHomepageIsOpen(@FieldMap Map<String, Object> params,
                                                                  @Header("an") @Nullable String an);

    /**
     * Keyed by mac, and the body is parsed as Device8621HomeDataBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBleyHomepage")
    Observable<DataResponse<Device8621HomeDataBean>> queryBleyHomepage(@Field("mac") String mac,
                                                                       @Header("an") @Nullable String an);

    /**
     * Only id is posted.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteGateway")
    Observable<DataResponse> deleteGateway(@Field("id") String id,
                                           @Header("an") @Nullable String an);

    /**
     * isClosePump and duration are boxed Integers, so either can be dropped by passing null.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyEquipmentPump")
    Observable<DataResponse<JSONObject>> updateBleyEquipmentPump(@Field("id") String id,
                                                                 @Field("isClosePump") Integer isClosePump,
                                                                 @Field("duration") Integer duration,
                                                                 @Header("an") @Nullable String an);

    /**
     * mac and an int type.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/resetBlejType")
    Observable<DataResponse<JSONObject>> resetBlejType(@Field("mac") String mac,
                                                       @Field("type") int type,
                                                       @Header("an") @Nullable String an);

    /**
     * Overloads dropShare with no an argument, so this form sends no "an" header at all.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/dropShare")
    Observable<DataResponse<JSONObject>> dropShare(@Field("id") String id);

    /**
     * Social info fields go in the map.
     */
    @FormUrlEncoded
    @POST("vc-airmas-ws-1.0.2/api/m/updateSocialInfo")
    Observable<DataResponse> updateSocialInfo(@FieldMap Map<String, Object> params,
                                              @Header("an") @Nullable String an);

    /**
     * Keyed by mac, and the body is parsed as Device3211HomeDataBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySeyyHomepage")
    Observable<DataResponse<Device3211HomeDataBean>> querySeyyHomepage(@Field("mac") String mac,
                                                                       @Header("an") @Nullable String an);

    /**
     * Settings are keyed by id, and the body is parsed as Query8618SettingBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlyw18Equipment")
    Observable<DataResponse<Query8618SettingBean>> queryBlyw18Equipment(@Field("id") String id,
                                                                        @Header("an") @Nullable String an);

    /**
     * id and number as text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteBlelCPump")
    Observable<DataResponse<JSONObject>> deleteBlelCPump(@Field("id") String id,
                                                         @Field("number") String number,
                                                         @Header("an") @Nullable String an);

    /**
     * One recordsSetJson text field.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveHighlighterRecords")
    Observable<DataResponse> saveHighlighterRecords(@Field("recordsSetJson") String recordsSetJson,
                                                    @Header("an") @Nullable String an);

    /**
     * startTime is an int.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateWaterflowersStartTime")
    Observable<DataResponse<JSONObject>> updateWaterflowersStartTime(@Field("id") String id,
                                                                     @Field("startTime") int startTime,
                                                                     @Header("an") @Nullable String an);

    /**
     * kw is a boxed Integer, so null drops it.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyPumpKw")
    Observable<DataResponse<JSONObject>> updateBleyPumpKw(@Field("mac") String mac,
                                                          @Field("kw") Integer kw,
                                                          @Header("an") @Nullable String an);

    /**
     * One recordsSetJson text field.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveTootRecords")
    Observable<DataResponse> saveTootRecords(@Field("recordsSetJson") String recordsSetJson,
                                             @Header("an") @Nullable String an);

    /**
     * One recordsSetJson text field.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveBleyMaterialsShortageRecords")
    Observable<DataResponse<JSONObject>> saveBleyMaterialsShortageRecords(@Field("recordsSetJson") String recordsSetJson,
                                                                          @Header("an") @Nullable String an);

    /**
     * phone is text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/searchShare")
    Observable<DataResponse<SharedUserBean>> searchShare(@Field("phone") String phone,
                                                         @Header("an") @Nullable String an);

    /**
     * Login fields go in the map, and the body is parsed as LoginBean.
     */
    @FormUrlEncoded
    @POST("vc-airmas-ws-1.0.2/api/m/otherLogin")
    Observable<DataResponse<LoginBean>> otherLogin(@FieldMap Map<String, Object> params,
                                                   @Header("an") @Nullable String an);

    /**
     * type is an int.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjHomepageAccDisplay")
    Observable<DataResponse<JSONObject>> updateBlbjHomepageAccDisplay(@Field("id") String id,
                                                                      @Field("type") int type,
                                                                      @Header("an") @Nullable String an);

    /**
     * The map overload of queryMedicineRecords, posting queryMedicineRecords.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryMedicineRecords")
    Observable<DataResponse<Query1320RecordsBean>> queryMedicineRecords(@FieldMap Map<String, Object> params,
                                                                        @Header("an") @Nullable String an);

    /**
     * The payload is a Gson JsonObject.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/addGateway")
    Observable<DataResponse<JsonObject>> addGateway(@FieldMap Map<String, Object> params,
                                                    @Header("an") @Nullable String an);

    /**
     * Detector settings go in the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateDetectorEquipment")
    Observable<DataResponse> updateDetectorEquipment(@FieldMap Map<String, Object> params,
                                                     @Header("an") @Nullable String an);

    /**
     * commTime is an int.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateWaterflowersCommTime")
    Observable<DataResponse<JSONObject>> updateWaterflowersCommTime(@Field("id") String id,
                                                                    @Field("commTime") int commTime,
                                                                    @Header("an") @Nullable String an);

    /**
     * id and number as text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteBlejsLamp")
    Observable<DataResponse<JSONObject>> deleteBlejsLamp(@Field("id") String id,
                                                         @Field("number") String number,
                                                         @Header("an") @Nullable String an);

    /**
     * The path segment is updatSeyyMode; value is a boxed Integer.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updatSeyyMode")
    Observable<DataResponse<JSONObject>> updateSeyyMode(@Field("id") String id,
                                                        @Field("value") Integer value,
                                                        @Header("an") @Nullable String an);

    /**
     * Takes a String-only map and posts to vc-css-ws.
     */
    @FormUrlEncoded
    @POST("vc-css-ws-1.0.2/api/all/newSendVerificationCodeByMobile")
    Observable<DataResponse> newSendVerificationCodeByMobile(@FieldMap Map<String, String> params,
                                                             @Header("an") @Nullable String an);

    /**
     * period is text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlblPeriod")
    Observable<DataResponse<JSONObject>> updateBlblPeriod(@Field("id") String id,
                                                          @Field("period") String period,
                                                          @Header("an") @Nullable String an);

    /**
     * Keyed by mac, and the body is parsed as Device3615HomeDataBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySlywHomepage")
    Observable<DataResponse<Device3615HomeDataBean>> querySlywHomepage(@Field("mac") String mac,
                                                                       @Header("an") @Nullable String an);

    /**
     * Keyed by id, and the body is parsed as QueryPhotoEquipmentBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryPhotoEquipment")
    Observable<DataResponse<QueryPhotoEquipmentBean>> queryPhotoEquipment(@Field("id") String id,
                                                                          @Header("an") @Nullable String an);

    /**
     * type is text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/featureSetWatervalve")
    Observable<DataResponse<JSONObject>> featureSetWatervalve(@Field("id") String id,
                                                              @Field("type") String type,
                                                              @Header("an") @Nullable String an);

    /**
     * The Call overload of queryRoomList, taking id and an int page.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryRoomList")
    Call<DataResponse<QueryRoomListBean>> queryRoomList(@Field("id") String id,
                                                        @Field("page") int page,
                                                        @Header("an") @Nullable String an);

    /**
     * Query fields come from the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryMoveRecords")
    Observable<DataResponse<RecordsDevice8215MoveBean>> queryMoveRecords(@FieldMap Map<String, Object> params,
                                                                         @Header("an") @Nullable String an);

    /**
     * page is an int; mac is text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbyChangeWaterRecords")
    Observable<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> queryBlbyChangeWaterRecords(@Field("page") int page,
                                                                                                           @Field("mac") String mac,
                                                                                                           @Header("an") @Nullable String an);

    /**
     * Message query fields go in the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryMessage")
    Observable<DataResponse<MsgBean>> queryMessage(@FieldMap Map<String, Object> params,
                                                   @Header("an") @Nullable String an);

    /**
     * isOpen and type are ints.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyLightIsOpen")
    Observable<DataResponse<JSONObject>> updateBleyLightIsOpen(@Field("id") String id,
                                                               @Field("isOpen") int isOpen,
                                                               @Field("type") int type,
                                                               @Header("an") @Nullable String an);

    /**
     * Compensation settings go in the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlslTempCom")
    Observable<DataResponse<JSONObject>> updateBlslTempCom(@FieldMap Map<String, Object> params,
                                                           @Header("an") @Nullable String an);

    /**
     * Shares Query8655ElectricRecordsBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlwwElectricRecords")
    Observable<DataResponse<Query8655ElectricRecordsBean>> queryBlwwElectricRecords(@FieldMap Map<String, Object> params,
                                                                                    @Header("an") @Nullable String an);

    /**
     * type is an int.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlblHomepageAccDisplay")
    Observable<DataResponse<JSONObject>> updateBlblHomepageAccDisplay(@Field("id") String id,
                                                                      @Field("type") int type,
                                                                      @Header("an") @Nullable String an);

    /**
     * startTime is text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateMosquitoStartTime")
    Observable<DataResponse<JSONObject>> updateMosquitoStartTime(@Field("id") String id,
                                                                 @Field("startTime") String startTime,
                                                                 @Header("an") @Nullable String an);

    /**
     * Feed interval settings go in the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlblFeedInterval")
    Observable<DataResponse<JSONObject>> updateBlblFeedInterval(@FieldMap Map<String, Object> params,
                                                                @Header("an") @Nullable String an);

    /**
     * Alarm settings go in the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlweTempAlarm")
    Observable<DataResponse> updateBlweTempAlarm(@FieldMap Map<String, Object> params,
                                                 @Header("an") @Nullable String an);

    /**
     * Settings are keyed by id, and the body is parsed as Device8629SettingsBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlejEquipment")
    Observable<DataResponse<Device8629SettingsBean>> queryBlejEquipment(@Field("id") String id,
                                                                        @Header("an") @Nullable String an);

    /**
     * isOpen is a boxed Integer.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyPumpIsOpen")
    Observable<DataResponse<JSONObject>> updateBleyPumpIsOpen(@Field("id") String id,
                                                              @Field("isOpen") Integer isOpen,
                                                              @Header("an") @Nullable String an);

    /**
     * The four-argument overload of updateBleyPump, adding an Integer type.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyPump")
    Observable<DataResponse<JSONObject>> updateBleyPump(@Field("mac") String mac,
                                                        @Field("isOpen") Integer isOpen,
                                                        @Field("type") Integer type,
                                                        @Header("an") @Nullable String an);

    /**
     * page is an int; mac is text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbjChangeWaterRecords")
    Observable<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> queryBlbjChangeWaterRecords(@Field("page") int page,
                                                                                                           @Field("mac") String mac,
                                                                                                           @Header("an") @Nullable String an);

    /**
     * Pump sub-item fields go in the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlelCPumpSub")
    Observable<DataResponse<JSONObject>> updateBlelCPumpSub(@FieldMap Map<String, Object> params,
                                                            @Header("an") @Nullable String an);

    /**
     * Posts the form name recordsJson, not recordsSetJson, and returns a Call.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveLbwyAlarm")
    Call<DataResponse> saveLbwyAlarm(@Field("recordsJson") String recordsJson,
                                     @Header("an") @Nullable String an);

    /**
     * astrictValue is an int; isAstrict is text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateWatervalveAstrict")
    Observable<DataResponse<JSONObject>> updateWatervalveAstrict(@Field("id") String id,
                                                                 @Field("astrictValue") int astrictValue,
                                                                 @Field("isAstrict") String isAstrict,
                                                                 @Header("an") @Nullable String an);

    /**
     * page is an int; mac is text.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlblChangeWaterRecords")
    Observable<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> queryBlblChangeWaterRecords(@Field("page") int page,
                                                                                                           @Field("mac") String mac,
                                                                                                           @Header("an") @Nullable String an);

    /**
     * No form fields; the POST goes to vc-airmas-ws with an empty body.
     */
    @POST("vc-airmas-ws-1.0.2/api/m/logout")
    Observable<DataResponse> logout(@Header("an") @Nullable String an);

    /**
     * Temperature query fields come from the map.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlelTempRecords")
    Observable<DataResponse<Query8626WaterTempRecordsBean>> queryBlelTempRecords(@FieldMap Map<String, Object> params,
                                                                                 @Header("an") @Nullable String an);

    /**
     * Five primitive fields are always sent; setTemp goes through String.valueOf, so 25f posts
     * setTemp=25.0.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsCTemp")
    Observable<DataResponse> updateBlbsCTemp(@Field("id") String id,
                                             @Field("tempUnit") int tempUnit,
                                             @Field("comTemperature") int comTemperature,
                                             @Field("comType") int comType,
                                             @Field("isHeating") int isHeating,
                                             @Field("setTemp") float setTemp,
                                             @Header("an") @Nullable String an);

    /**
     * The payload is a Gson JsonObject.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryGatewayEquipment")
    Observable<DataResponse<JsonObject>> queryGatewayEquipment(@Field("id") String id,
                                                               @Header("an") @Nullable String an);

    /**
     * Keyed by mac, and the body is parsed as Device8661HomeDataBean.
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBllyHomepage")
    Observable<DataResponse<Device8661HomeDataBean>> queryBllyHomepage(@Field("mac") String mac,
                                                                       @Header("an") @Nullable String an);
}

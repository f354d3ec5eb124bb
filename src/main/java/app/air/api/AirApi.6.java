package app.air.api;

import annotation.Required;

import com.google.gson.JsonObject;
import com.pritarel.smarthome.core.bean.Device6933SettingBean;
import com.pritarel.smarthome.core.bean.Device8601HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8636SettingsBean;
import com.pritarel.smarthome.core.bean.Device8683cSettingsBean;
import com.pritarel.smarthome.core.bean.Device8686HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8686SettingsBean;
import com.pritarel.smarthome.core.bean.HomepageBean;
import com.pritarel.smarthome.core.bean.MostRecentlyDetailRecordsBean;
import com.pritarel.smarthome.core.bean.Query3210TempRecordsBean;
import com.pritarel.smarthome.core.bean.Query3925RecordsBean;
import com.pritarel.smarthome.core.bean.Query3928RecordsBean;
import com.pritarel.smarthome.core.bean.Query6223DetectorAlarmBean;
import com.pritarel.smarthome.core.bean.Query8218BackLightRecord;
import com.pritarel.smarthome.core.bean.Query8601WorkRecordsBean;
import com.pritarel.smarthome.core.bean.Query8626WaterQualityRecordsBean;
import com.pritarel.smarthome.core.bean.Query8653EnvironmentTempRecordsBean;
import com.pritarel.smarthome.core.bean.Query8655ElectricRecordsBean;
import com.pritarel.smarthome.core.bean.Query8655MaxElectricBean;
import com.pritarel.smarthome.core.bean.Query8681CommonRecordsBean;
import com.pritarel.smarthome.core.bean.QueryAlarmRecordBean;
import com.pritarel.smarthome.core.bean.QueryAlarmRecordsBean;
import com.pritarel.smarthome.core.bean.QueryEquipmentListBean;
import com.pritarel.smarthome.core.bean.QueryHomeOneBean;
import com.pritarel.smarthome.core.bean.QueryInformationBean;
import com.pritarel.smarthome.core.bean.QueryMyGatewayEquipmentListBean;
import com.pritarel.smarthome.core.bean.QueryRecordsBaseBean;
import com.pritarel.smarthome.core.bean.SocialInfoBean;
import com.pritarel.smarthome.core.commons.network.DataResponse;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit endpoint declarations for the device and account services. Each method turns into one
 * POST whose relative path is resolved against the base URL of the Retrofit instance that creates
 * this interface. The paths have no leading slash, so they are appended under the base URL's path
 * rather than replacing it. The prefixes vc-air-ws, vc-airmas-ws and vc-css-ws are part of each
 * path, so a call moves to another service only by editing its string.
 */
public interface AirApi {
    /**
     * 获取光照等级列表
     *
     * @param mac 设备mac
     * @param page 页码
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryPhotoLevelList")
    Observable<DataResponse<Query8218BackLightRecord>> queryPhotoLevelList(@Field("mac") String mac, @Field("page") int page, @Header("an") @Required String token);

    /**
     * 恢复出厂设置
     *
     * @param mac 设备mac
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyReset")
    Observable<DataResponse<JSONObject>> updateBleyReset(@Field("mac") String mac, @Header("an") @Required String token);

    /**
     * 获取预计最大耗电
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlblMaxElectric")
    Observable<DataResponse<Query8655MaxElectricBean>> queryBlblMaxElectric(@FieldMap Map<String, Object> map, @Header("an") @Required String token);

    /**
     * 保存记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveSteRecords")
    Observable<DataResponse> saveSteRecords2(@Field("recordsSetJson") String recordsSetJson, @Header("an") @Required String token);

    /**
     * 修改设备周期和物料设置
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBleyEquipment")
    Observable<DataResponse<JSONObject>> updateBleyEquipment(@Field("id") String id, @Field("period") String period,
                                                             @Field("isMaterial") String isMaterial, @Header("an") @Required String token);

    /**
     * 修改喂食模式
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlslFeedMode")
    Observable<DataResponse<JSONObject>> updateBlslFeedMode(@Field("id") String id, @Field("type") String type, @Header("an") @Required String token);

    /**
     * 查询信息
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/seekInformation")
    Observable<DataResponse<QueryInformationBean>> seekInformation(@FieldMap Map<String, Object> map, @Header("an") @Required String token);

    /**
     * 删除单个灯编号
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteBlbyLampRgbw")
    Observable<DataResponse<JSONObject>> deleteBlbyLampRgbw(@Field("id") String id, @Field("number") String number, @Header("an") @Required String token);

    /**
     * 修改灯自定义光
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsCLampCustom")
    Observable<DataResponse<JSONObject>> updateBlbsCLampCustom(@FieldMap Map<String, Object> map, @Header("an") @Required String token);

    /**
     * 查询水阀数据
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryWatervalveHomepage")
    Observable<DataResponse<Device8601HomeDataBean>> queryWatervalveHomepage(@Field("mac") String id, @Header("an") @Required String token);

    /**
     * 查询用电记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlblElectricRecords")
    Observable<DataResponse<Query8655ElectricRecordsBean>> queryBlblElectricRecords(@FieldMap Map<String, Object> map, @Header("an") @Required String token);

    /**
     * 获取设备设置信息
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbsCEquipment")
    Observable<DataResponse<Device8683cSettingsBean>> queryBlbsCEquipment(@Field("id") String result, @Header("an") @Required String token);

    /**
     * 查询探测器报警记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryDetectorAlarmList")
    Call<DataResponse<Query6223DetectorAlarmBean>> queryDetectorAlarmList(@Field("mac") String mac, @Field("page") int page, @Header("an") @Required String token);

    /**
     * 修改水泵功率
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsCPumpKw")
    Observable<DataResponse<JSONObject>> updateBlbsCPumpKw(@Field("id") String result, @Field("kw") int kw, @Header("an") @Required String token);

    /**
     * 获取首页所有数据
     */
    @POST("vc-air-ws-1.0.2/api/air/queryHomePage")
    Observable<DataResponse<HomepageBean>> queryHomePage(@Header("an") @Required String token);

    /**
     * 注册账号
     */
    @FormUrlEncoded
    @POST("vc-airmas-ws-1.0.2/api/m/register")
    Observable<DataResponse> registerAccount(@FieldMap Map<String, Object> map, @Header("an") @Required String token);

    /**
     * 删除房间
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteRoom")
    Observable<DataResponse> deleteRoom(@Field("id") String id, @Header("an") @Required String token);

    /**
     * 水泵开关
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyHydroIsOpen")
    Observable<DataResponse<JSONObject>> updateBlbyHydroIsOpen(@Field("id") String result, @Field("isOpen") String isOpen, @Header("an") @Required String token);

    /**
     * 保存记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveSeylRecords")
    Observable<DataResponse> saveSeylRecords(@Field("recordsSetJson") String recordsSetJson, @Header("an") @Required String token);

    /**
     * 修改首页开关状态
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlybHomepageIsOpen")
    Observable<DataResponse<JSONObject>> updateBlybHomepageIsOpen(@Field("id") String result, @Field("isOpen") int isOpen, @Header("an") @Required String token);

    /**
     * 保存记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveSteRecords")
    Observable<DataResponse> saveSteRecordsAlias(@Field("recordsSetJson") String recordsSetJson, @Header("an") @Required String token);

    /**
     * 通过邮箱发送验证码
     */
    @FormUrlEncoded
    @POST("vc-css-ws-1.0.2/api/all/sendVerificationCodeByEmail")
    Observable<DataResponse> sendVerificationCodeByEmail(@FieldMap Map<String, String> mag, @Header("an") @Required String token);

    /**
     * 删除网关设备
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteGatewayEquipment")
    @Deprecated
    Observable<DataResponse> deleteGatewayEquipment(@Field("id") String equipmentId, @Header("an") @Required String token);

    /**
     * 修改自定义灯光
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyCustom")
    Observable<DataResponse<JSONObject>> updateBlbyCustom(@Field("mac") String mac, @Field("type") int type,
                                                          @Field("warm") int warm, @Field("white") int white,
                                                          @Field("bright") int bright, @Header("an") @Required String token);

    /**
     * 查询记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySteRecordsNew")
    Observable<DataResponse<Query3928RecordsBean>> querySteRecordsNew2(@FieldMap Map<String, Object> map, @Header("an") @Required String token);

    /**
     * 修改子设备开关
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsCSubIsOpen")
    Observable<DataResponse<JSONObject>> updateBlbsCSubIsOpen(@Field("id") String result, @Field("isOpen") String isOpen,
                                                              @Field("type") int Type, @Header("an") @Required String token);

    /**
     * 修改子设备参数
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBllbSub")
    Observable<DataResponse<JSONObject>> updateBllbSub(@FieldMap Map<String, Object> map, @Header("an") @Required String token);

    /**
     * 获取首页设备数据
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlblHomepage")
    Observable<DataResponse<Device8686HomeDataBean>> queryBlblHomepage(@Field("mac") String result, @Header("an") @Required String token);

    /**
     * 恢复出厂设置
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbjReset")
    Observable<DataResponse<JSONObject>> updateBlbjReset(@Field("mac") String result, @Header("an") @Required String token);

    /**
     * 查询预计最大耗电
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlwwMaxElectric")
    Observable<DataResponse<Query8655MaxElectricBean>> queryBlwwMaxElectric(@FieldMap Map<String, Object> map, @Header("an") @Required String token);

    /**
     * 查询类型列表
     */
    @POST("vc-air-ws-1.0.2/api/air/queryHighlighterTypeList")
    Observable<DataResponse<JsonObject>> queryHighlighterTypeList(@Header("an") @Required String token);

    /**
     * 查询报警记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryLbwyAlarmList")
    Observable<DataResponse<QueryAlarmRecordBean>> queryLbwyAlarmList(@Field("page") int page, @Field("mac") String mac, @Header("an") @Required String token);

    /**
     * 修改家庭
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateHome")
    Observable<DataResponse> updateHome(@FieldMap Map<String, Object> map, @Header("an") @Required String token);

    /**
     * 修改灭蚊设备设置
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateMosquitoEquipment")
    Observable<DataResponse<JSONObject>> updateMosquitoEquipment(@FieldMap Map<String, Object> map, @Header("an") @Required String token);

    /**
     * 查询预计最大耗电
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlweMaxElectric")
    Observable<DataResponse<Query8655MaxElectricBean>> queryBlweMaxElectric(@FieldMap Map<String, Object> map, @Header("an") @Required String token);

    /**
     * 修改工作时长
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsCPeriod")
    Observable<DataResponse<JSONObject>> updateBlbsCPeriod(@Field("id") String result, @Field("period") String period, @Header("an") @Required String token);

    /**
     * 修改喂食模式
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlblFeedMode")
    Observable<DataResponse<JSONObject>> updateBlblFeedMode(@Field("id") String result, @Field("leftRightType") int leftRightType,
                                                            @Field("type") String type, @Header("an") @Required String token);

    /**
     * 查询预计最大耗电
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbjMaxElectric")
    Observable<DataResponse<Query8655MaxElectricBean>> queryBlbjMaxElectric(@FieldMap Map<String, Object> map, @Header("an") @Required String token);

    /**
     * 查询记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySteRecordsNew")
    Observable<DataResponse<Query3925RecordsBean>> querySteRecordsNewAlias(@FieldMap Map<String, Object> map, @Header("an") @Required String token);

    /**
     * 修改水泵功率
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlelPumpKw")
    Observable<DataResponse> updateBlelPumpKw(@Field("mac") String result, @Field("kw") int kw, @Header("an") @Required String token);

    /**
     * 修改浇花设备设置
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateHyWaterflowersEquipment")
    Observable<DataResponse> updateHyWaterflowersEquipment(@Field("mac") String result, @Field("flowers") String modeType, @Header("an") @Required String token);

    /**
     * 查询净化器最近详细记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryMostRecentlyPurifierDetailRecords")
    Observable<DataResponse<MostRecentlyDetailRecordsBean>> queryMostRecentlyPurifierDetailRecords(@Field("timeZone") String timeZone, @Field("mac") String mac, @Header("an") @Required String token);

    /**
     * 保存喂食记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveBlywFeedRecords")
    Observable<DataResponse<JSONObject>> saveBlywFeedRecords(@Field("recordsSetJson") String recordsSetJson, @Header("an") @Required String token);

    /**
     * 查询报警记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySelyAlarmList")
    Observable<DataResponse<QueryAlarmRecordsBean>> querySelyAlarmList(@Field("page") int page,
                                                                       @Field("mac") String mac,
                                                                       @Header("an") @Required String token);

    /**
     * 水阀产水记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryWatervalveYieldRecords")
    Call<DataResponse<Query8601WorkRecordsBean>> queryWatervalveYieldRecords2(@Field("page") int page,
                                                                              @Field("mac") String mac,
                                                                              @Header("an") @Required String token);

    /**
     * 插座开关
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlslOutletIsOpen")
    Observable<DataResponse> updateBlslOutletIsOpen(@Field("id") String result, @Field("isOpen") int isOpen,
                                                    @Field("channel") int channel, @Header("an") @Required String token);

    /**
     * 查询家庭详情
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryHomeOne")
    Observable<DataResponse<QueryHomeOneBean>> queryHomeOne(@Field("id") String type, @Header("an") @Required String token);

    /**
     * 修改WiFi设备设置
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSterWifiEquipment")
    Observable<DataResponse<JSONObject>> updateSterWifiEquipment(@FieldMap Map<String, Object> map, @Header("an") @Required String token);

    /**
     * 获取设备设置
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryIntelligentEquipment")
    Observable<DataResponse<Device6933SettingBean>> queryIntelligentEquipment(@Field("id") String id, @Header("an") @Required String token);

    /**
     * 空气泵断电存储
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyAirpumpOutage")
    Observable<DataResponse<JSONObject>> updateBlbyAirpumpOutage(@FieldMap Map<String, Object> params, @Header("an") @Required String token);

    /**
     * 查询网关绑定的设备
     */
    @POST("vc-air-ws-1.0.2/api/air/queryMyGatewayEquipmentList")
    Observable<DataResponse<QueryMyGatewayEquipmentListBean>> queryMyGatewayEquipmentList(@Header("an") @Required String token);

    /**
     * 修改首页开关状态
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsHomepageIsOpen")
    Observable<DataResponse<JSONObject>> updateBlbsHomepageIsOpen2(@Field("id") String result, @Field("isOpen") int isOpen,
                                                                   @Field("type") int type, @Header("an") @Required String token);

    /**
     * 修改开关状态
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSeyyIsOpen")
    Observable<DataResponse<JSONObject>> updateSeyyIsOpen(@Field("id") String key, @Field("isOpen") Integer value,
                                                          @Header("an") @Required String token);

    /**
     * 获取设备设置
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlslEquipment")
    Observable<DataResponse<Device8636SettingsBean>> queryBlslEquipment(@Field("id") String result, @Header("an") @Required String token);

    /**
     * RGBW开关
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlslLampRgbwIsOpen")
    Observable<DataResponse<JSONObject>> updateBlslLampRgbwIsOpen(@Field("id") String result, @Field("rgbIsOpen") int rgbIsOpen,
                                                                  @Field("wIsOpen") int wIsOpen, @Header("an") @Required String token);

    /**
     * 查询温度记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/querySeylTempRecords")
    Observable<DataResponse<Query3210TempRecordsBean>> querySeylTempRecords(@FieldMap Map<String, Object> map, @Header("an") @Required String token);

    /**
     * 查询用电记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbyElectricRecords")
    Observable<DataResponse<Query8655ElectricRecordsBean>> queryBlbyElectricRecords(@FieldMap Map<String, Object> map, @Header("an") @Required String token);

    /**
     * 修改全天候日出日落设置
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlejAllWeather")
    Observable<DataResponse<JSONObject>> updateBlejAllWeather(@Field("mac") String mac
            , @Field("sunriseTime") String sunriseTime
            , @Field("bright") int bright
            , @Field("sunsetTime") String sunsetTime
            , @Header("an") @Required String token);

    /**
     * 查询环境温度记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlwsTempRecords")
    Observable<DataResponse<Query8653EnvironmentTempRecordsBean>> queryBlwsTempRecords(@FieldMap Map<String, Object> map, @Header("an") @Required String token);

    /**
     * 删除泵信息
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deletePumpBley")
    Observable<DataResponse<JSONObject>> deletePumpBley(@Field("id") String id, @Field("number") String number, @Header("an") @Required String token);

    /**
     * 杀菌灯开关
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlelSterilizeLampIsOpen")
    Observable<DataResponse> updateBlelSterilizeLampIsOpen(@Field("id") String result, @Field("isOpen") int isOpen,
                                              @Header("an") @Required String token);

    /**
     * 修改工作时长
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbsPeriod")
    Observable<DataResponse<JSONObject>> updateBlbsPeriod(@Field("id") String result, @Field("period") String period, @Header("an") @Required String token);

    /**
     * 删除插座子设备
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteBlbjOutletSub")
    Observable<DataResponse<JSONObject>> deleteBlbjOutletSub(@Field("id") String id, @Field("number") String number, @Field("type") int type, @Header("an") @Required String token);

    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateMosquitoSub")
    Observable<DataResponse<JSONObject>> updateMosquitoSub(@Field("id") String result, @Field("mosquito") String mosquito,
                                                           @Header("an") @Required String token);

    /**
     * 修改报警设置
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateSlywEquipment")
    Observable<DataResponse<JSONObject>> updateSlywEquipment(@Field("id") String result, @Field("isAlarm") int isAlarm, @Field("number") int number, @Header("an") @Required String token);

    /**
     * 子设备开关
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlejSubIsOpen")
    Observable<DataResponse<JSONObject>> updateBlejSubIsOpen(@Field("id") String result, @Field("isOpen") int isOpen, @Header("an") @Required String token);

    /**
     * 获取灯设备设置
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbjLampEquipment")
    Observable<DataResponse<Device8686SettingsBean>> queryBlbjLampEquipment(@Field("id") String id, @Header("an") @Required String token);

    /**
     * 修改账号绑定
     */
    @FormUrlEncoded
    @POST("vc-airmas-ws-1.0.2/api/m/updateAccountBinding")
    Observable<DataResponse> updateAccountBinding(@FieldMap Map<String, Object> params, @Header("an") @Required String token);

    /**
     * 保存浇花记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveWaterflowersRecords")
    Observable<DataResponse> saveWaterflowersRecords(@Field("recordsSetJson") String recordsSetJson, @Header("an") @Required String token);

    /**
     * 修改首页开关状态
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlbyHomepageIsOpen")
    Observable<DataResponse<JSONObject>> updateBlbyHomepageIsOpen(@Field("id") String result, @Field("isOpen") int isOpen, @Field("type") int type, @Header("an") @Required String token);

    /**
     * 查询水质指标记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlelWqRecords")
    Observable<DataResponse<Query8626WaterQualityRecordsBean>> queryBlelWqRecords(@FieldMap Map<String, Object> map, @Header("an") @Required String token);

    /**
     * 喂食
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateBlywFeed")
    Observable<DataResponse<JSONObject>> updateBlywFeed(@Field("mac") String mac, @Field("type") int type, @Header("an") @Required String token);

    /**
     * 查询喂食记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryBlbsCFeedRecords")
    Observable<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> queryBlbsCFeedRecords(@Field("page") int page, @Field("mac") String mac, @Header("an") @Required String token);

    /**
     * 删除泵编号
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deletePumpBlby")
    Observable<DataResponse<JSONObject>> deletePumpBlby(@Field("id") String id, @Field("number") String number, @Header("an") @Required String token);

    /**
     * 修改浇花功率
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/updateWaterflowersKw")
    Observable<DataResponse<JSONObject>> updateWaterflowersKw(@Field("mac") String mac, @Field("kw") Integer kw, @Header("an") @Required String token);

    /**
     * 获取用户名下所有设备
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryEquipmentList")
    Observable<DataResponse<QueryEquipmentListBean>> queryEquipmentList(@FieldMap Map<String, Object> map, @Header("an") @Required String token);

    /**
     * 获取分享的设备
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/queryShareEquipmentList")
    Call<DataResponse<QueryEquipmentListBean>> queryShareEquipmentList2(@FieldMap Map<String, Object> map, @Header("an") @Required String token);

    /**
     * 保存记录
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/saveBlsyRecords")
    Observable<DataResponse> saveBlsyRecords(@Field("recordsSetJson") String recordsSetJson, @Header("an") @Required String token);

    /**
     * 查询用户社交账号信息
     */
    @FormUrlEncoded
    @POST("vc-airmas-ws-1.0.2/api/m/querySocialInfo")
    Observable<DataResponse<SocialInfoBean>> querySocialInfo(@Field("userId") String userId, @Header("an") @Required String token);

    /**
     * 删除子设备
     */
    @FormUrlEncoded
    @POST("vc-air-ws-1.0.2/api/air/deleteBlywSub")
    Observable<DataResponse<JSONObject>> deleteBlywSub(@Field("id") String id, @Field("number") String number, @Field("type") int type, @Header("an") @Required String token);
}

package app.air.api;

import c2.c_2;
import c2.d_2;
import c2.e_2;
import c2.i_2;
import c2.o_2;

import com.google.gson.JsonObject;
import com.pritarel.smarthome.core.bean.AdvertisementBean;
import com.pritarel.smarthome.core.bean.Device8580FunctionBean;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.bean.Device8681HomeDataBean;
import com.pritarel.smarthome.core.bean.Device8683WifiSettingsBean;
import com.pritarel.smarthome.core.bean.Device8683cSettingsBean;
import com.pritarel.smarthome.core.bean.Device8686SettingsBean;
import com.pritarel.smarthome.core.bean.LoginBean;
import com.pritarel.smarthome.core.bean.MyMessageBean;
import com.pritarel.smarthome.core.bean.Query1215RecordsBean;
import com.pritarel.smarthome.core.bean.Query3210WorkRecordsBean;
import com.pritarel.smarthome.core.bean.Query3516SettingBean;
import com.pritarel.smarthome.core.bean.Query3913RecordsBean;
import com.pritarel.smarthome.core.bean.Query6632DoseRecordsBean;
import com.pritarel.smarthome.core.bean.Query6831SettingsBean;
import com.pritarel.smarthome.core.bean.Query8611PlantsImgBean;
import com.pritarel.smarthome.core.bean.Query8611WaterFlowersBean;
import com.pritarel.smarthome.core.bean.Query8613HistoryRecordsBean;
import com.pritarel.smarthome.core.bean.Query8613SettingsBean;
import com.pritarel.smarthome.core.bean.Query8621FeedRecordsBean;
import com.pritarel.smarthome.core.bean.Query8621WaterRecordsBean;
import com.pritarel.smarthome.core.bean.Query8626LightWorkRecordsBean;
import com.pritarel.smarthome.core.bean.Query8681CommonRecordsBean;
import com.pritarel.smarthome.core.bean.Query8681WaterTempRecordsBean;
import com.pritarel.smarthome.core.bean.QueryAirTypeListBean;
import com.pritarel.smarthome.core.bean.QueryBannerListBean;
import com.pritarel.smarthome.core.bean.QueryMyGatewayEquipmentListBean;
import com.pritarel.smarthome.core.bean.QueryRecordsBaseBean;
import com.pritarel.smarthome.core.bean.ReceivedSharedDeviceBean;
import com.pritarel.smarthome.core.bean.UserAccountBean;
import com.pritarel.smarthome.core.bean.VersionBean;
import com.pritarel.smarthome.core.commons.network.DataResponse;

import io.reactivex.z_2;

import java.util.Map;

import m0.f_2;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Retrofit 接口。
 */
public interface AirApi {


    /**
     * 用户登录
     */
    @e_2
    @o_2("vc-airmas-ws-1.0.2/api/m/login")
    z_2<DataResponse<LoginBean>> login(@d_2 Map<String, Object> paramMap, @i_2("an") @f_2 String an);

    /**
     * 用户登录（foreignLogin）
     */
    @e_2
    @o_2("vc-airmas-ws-1.0.2/api/m/foreignLogin")
    z_2<DataResponse> foreignLogin(@d_2 Map<String, Object> paramMap, @i_2("an") @f_2 String an);

    /**
     * 获取用户账户信息
     */
    @o_2("vc-airmas-ws-1.0.2/api/m/queryUserAccount")
    z_2<DataResponse<UserAccountBean>> queryUserAccount(@i_2("an") @f_2 String an);

    /**
     * 按场景查询设备类型列表
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryAirTypeList")
    z_2<DataResponse<QueryAirTypeListBean>> queryAirTypeList(@c_2("scene") String scene, @i_2("an") @f_2 String an);

    /**
     * 获取banner列表
     */
    @o_2("vc-air-ws-1.0.2/api/air/queryBannerList")
    z_2<DataResponse<QueryBannerListBean>> queryBannerList(@i_2("an") @f_2 String an);

    /**
     * 添加分享
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/addShare")
    z_2<DataResponse<JSONObject>> addShare(@c_2("id") String id, @c_2("uid") String uid, @c_2("sharePermissions") int sharePermissions, @i_2("an") @f_2 String an);

    /**
     * 取消分享
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/cancelShare")
    Call<DataResponse<JSONObject>> cancelShare(@c_2("id") String id, @i_2("an") @f_2 String an);

    /**
     * 查询设备启动广告
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryEquipmentStartAdvertisement")
    z_2<DataResponse<AdvertisementBean>> queryStartAdvertisement(@c_2("mac") String mac, @i_2("an") @f_2 String an);

    /**
     * 查询我的消息
     */
    @o_2("vc-air-ws-1.0.2/api/air/myMessage")
    z_2<DataResponse<MyMessageBean>> queryMyMessages(@i_2("an") @f_2 String an);

    /**
     * 查询接收的分享设备
     */
    @o_2("vc-air-ws-1.0.2/api/air/queryAcceptShare")
    z_2<DataResponse<ReceivedSharedDeviceBean>> queryAcceptedShares(@i_2("an") @f_2 String an);

    /**
     * 查询设备功能
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryMouseFunction")
    z_2<DataResponse<Device8580FunctionBean>> queryMouseFunction(@c_2("id") String id, @i_2("an") @f_2 String an);

    /**
     * 设置风扇温度
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlbjFanTemp")
    z_2<DataResponse> setFanTemperature(@c_2("mac") String mac, @c_2("temp") double temp, @i_2("an") @f_2 String an);

    /**
     * 修改风扇温度
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlblFanTemp")
    z_2<DataResponse> updateFanTemperature(@c_2("mac") String mac, @c_2("temp") double temp, @i_2("an") @f_2 String an);

    /**
     * 保存"智能模式"设备记录
     *
     * @param recordsSetJson JSON
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/saveRecordsIntelligent")
    Call<DataResponse> saveIntelligentRecords(
            @c_2("type") int type,
            @c_2("recordsSetJson") String recordsSetJson,
            @i_2("an") @f_2 String an
    );

    /**
     * 保存设备记录
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/saveRecords")
    z_2<DataResponse> saveRecords(@c_2("recordsSetJson") String recordsSetJson,
                                  @i_2("an") @f_2 String an
    );

    /**
     * 保存 Sjys 设备记录
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/saveSjysRecords")
    z_2<DataResponse> saveSjysRecords(@c_2("recordsSetJson") String recordsSetJson, @i_2("an") @f_2 String an);


    /**
     * 保存运动记录
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/saveByslMoveRecords")
    z_2<DataResponse> saveMoveRecords(@c_2("recordsSetJson") String recordsSetJson, @i_2("an") @f_2 String an);

    /**
     * 删除设备
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/mRemoveEquipment")
    z_2<DataResponse> removeEquipment(@c_2("id") String id, @c_2("equipmentId") String equipmentId, @i_2("an") @f_2 String an);

    /**
     * 转移设备房间
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/moveAirEquipment")
    z_2<DataResponse> moveEquipment(@c_2("shiftRoomId") String shiftRoomId, @c_2("equipmentId") String equipmentId, @i_2("an") @f_2 String an);

    /**
     * 发送手机验证码
     */
    @e_2
    @o_2("vc-css-ws-1.0.2/api/all/sendVerificationCodeByMobile")
    z_2<DataResponse> sendVerificationCode(@d_2 Map<String, String> paramMap, @i_2("an") @f_2 String an);

    /**
     * 查询灯光设备设置
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryBlblLampEquipment")
    z_2<DataResponse<Device8686SettingsBean>> queryLampEquipment(@c_2("id") String id, @i_2("an") @f_2 String an);

    /**
     * 修改首页开关状态
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlblHomepageIsOpen")
    z_2<DataResponse<JSONObject>> updateHomepageIsOpen(@c_2("id") String id, @c_2("isOpen") int isOpen, @c_2("type") int type, @i_2("an") @f_2 String an);

    /**
     * 删除插座子项
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/deleteBlblOutletSub")
    z_2<DataResponse<JSONObject>> deleteOutletSub(@c_2("id") String id, @c_2("number") String number, @c_2("type") int type, @i_2("an") @f_2 String an);

    /**
     * 查询设备设置参数
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/querySwylEquipment")
    z_2<DataResponse<Query3516SettingBean>> querySwylSettings(@c_2("id") String id, @i_2("an") @f_2 String an);

    /**
     * 查询工作记录
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/querySeylRecords")
    z_2<DataResponse<Query3210WorkRecordsBean>> queryWorkRecords(@c_2("page") int page, @c_2("mac") String mac, @i_2("an") @f_2 String an);

    /**
     * 查询记录列表
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryHighlighterRecordsList")
    Call<DataResponse<Query1215RecordsBean>> queryHighlighterRecordsList(@c_2("mac") String mac, @c_2("page") int page, @i_2("an") @f_2 String an);

    /**
     * 修改设备属性
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateHighlighterAttribute")
    z_2<DataResponse<JsonObject>> updateHighlighterAttribute(@d_2 Map<String, String> paramMap, @i_2("an") @f_2 String an);

    /**
     * 查询设备设置参数
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryLbsyEquipment")
    z_2<DataResponse<Query6831SettingsBean>> queryLbsyEquipmentSettings(@c_2("id") String id, @i_2("an") @f_2 String an);

    /**
     * 查询网关下的设备列表
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryGatewayEquipmentList")
    z_2<DataResponse<QueryMyGatewayEquipmentListBean>> queryGatewayEquipmentList(@c_2("gatewayMac") String gatewayMac, @i_2("an") @f_2 String an);

    /**
     * 查询灯光颜色设置
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryBlelLampEquipment")
    z_2<DataResponse<Device8621cColorSetBean>> queryLampColorSet(@c_2("id") String id, @i_2("an") @f_2 String an);

    /**
     * 查询灯光颜色设置
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryBlslLampEquipment")
    z_2<DataResponse<Device8621cColorSetBean>> queryBlslLampColorSet(@c_2("id") String id, @i_2("an") @f_2 String an);

    /**
     * 查询喂食记录
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryBleyFeedRecords")
    z_2<DataResponse<Query8621FeedRecordsBean>> queryFeedRecords(@c_2("page") int page, @c_2("mac") String mac, @i_2("an") @f_2 String an);

    /**
     * 查询换水记录
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryBlywChangeWaterRecords")
    z_2<DataResponse<Query8621WaterRecordsBean>> queryChangeWaterRecords(@c_2("page") int page, @c_2("mac") String mac, @i_2("an") @f_2 String an);

    /**
     * 查询灯光工作记录
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryBlelLampRecords")
    z_2<DataResponse<Query8626LightWorkRecordsBean>> queryLampRecords(@d_2 Map<String, Object> paramMap, @i_2("an") @f_2 String token);

    /**
     * 修改开关状态
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlwsIsOpen")
    z_2<DataResponse> updateWsIsOpen(@c_2("id") String id, @c_2("isOpen") int isOpen, @i_2("an") @f_2 String an);

    /**
     * 修改子项开关状态
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlwsSubIsOpen")
    z_2<DataResponse> updateSubIsOpen(@c_2("id") String id, @c_2("isOpen") int isOpen, @i_2("an") @f_2 String an);

    /**
     * 修改温度
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updatBlwbTemp")
    z_2<DataResponse<JSONObject>> updateTemp(@c_2("id") String id, @c_2("value") float value, @i_2("an") @f_2 String an);

    /**
     * 修改喂食设备参数
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlbyFeedEquipment")
    z_2<DataResponse<JSONObject>> updateFeedEquipment(@c_2("id") String id, @c_2("period") String period, @c_2("isMaterialRemind") String isMaterialRemind, @i_2("an") @f_2 String an);

    /**
     * 修改子项设置
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBleySub")
    z_2<DataResponse<JSONObject>> updateSubscription(@d_2 Map<String, Object> paramMap, @i_2("an") @f_2 String an);

    /**
     * 修改温度单位
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updatSeyyTempUnit")
    z_2<DataResponse<JSONObject>> updateTempUnit(@c_2("id") String id, @c_2("value") Integer value, @i_2("an") @f_2 String an);

    /**
     * 修改温度
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updatBlbsTemp")
    z_2<DataResponse> updateTempValue(@c_2("id") String id, @c_2("value") double value, @i_2("an") @f_2 String an);

    /**
     * 修改灯光子项
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlbsCLampSub")
    z_2<DataResponse<JSONObject>> updateLampSubscription(@d_2 Map<String, Object> paramMap, @i_2("an") @f_2 String an);

    /**
     * 修改灯光模式
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlbsCLampMode")
    z_2<DataResponse<JSONObject>> updateLampMode(@c_2("id") String id, @c_2("mode") int mode, @i_2("an") @f_2 String an);

    /**
     * 查询最大产量
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryYylsMaxYield")
    z_2<DataResponse> queryMaxYield(@d_2 Map<String, Object> paramMap, @i_2("an") @f_2 String an);

    /**
     * 保存剂量报警记录
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/saveLlseDoseAlarmRecords")
    z_2<DataResponse<JSONObject>> saveDoseAlarmRecords(@c_2("recordsSetJson") String recordsSetJson, @i_2("an") @f_2 String an);

    /**
     * 查询剂量记录
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryLlseRecords")
    z_2<DataResponse<Query6632DoseRecordsBean>> queryDoseRecords(@d_2 Map<String, Object> paramMap, @i_2("an") @f_2 String an);

    /**
     * 分页查询 Sjys 记录
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/querySjysRecords")
    z_2<DataResponse<Query3913RecordsBean>> querySjysRecordPage(@c_2("page") int page, @c_2("mac") String mac, @i_2("an") @f_2 String an);

    /**
     * 查询设备设置
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryBlbsEquipment")
    z_2<DataResponse<Device8683WifiSettingsBean>> queryWifiSettings(@c_2("id") String id, @i_2("an") @f_2 String an);

    /**
     * 查询喂食设备设置
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryBlbsFeedEquipment")
    z_2<DataResponse<Device8683cSettingsBean>> queryFeedEquipment(@c_2("id") String id, @i_2("an") @f_2 String an);

    /**
     * 修改水泵停机设置
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBleyCEquipmentOutage")
    z_2<DataResponse<JSONObject>> updatePumpCEquipmentOutage(@c_2("id") String id, @c_2("isClosePumpC") Integer isClosePumpC, @c_2("duration") Integer duration, @i_2("an") @f_2 String an);

    /**
     * 修改停机设置
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlbjEquipmentOutage")
    z_2<DataResponse<JSONObject>> updateEquipmentOutage(@c_2("id") String id, @c_2("type") int type, @c_2("isCloseOutage") String isCloseOutage, @c_2("duration") String duration, @i_2("an") @f_2 String an);

    /**
     * 修改灯光 RGBW 子项
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlbyLampRgbwSub")
    z_2<DataResponse<JSONObject>> updateLampRgbwSubscription(@d_2 Map<String, Object> paramMap, @i_2("an") @f_2 String an);

    /**
     * 修改水泵功率
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBleyCPumpKw")
    z_2<DataResponse<JSONObject>> updatePumpCKw(@c_2("mac") String mac, @c_2("kw") Integer kw, @i_2("an") @f_2 String an);

    /**
     * 修改灯光 RGBW 类型
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlbsLampRgbwType")
    z_2<DataResponse<JSONObject>> updateLampRgbwType(@d_2 Map<String, Object> paramMap, @i_2("an") @f_2 String an);

    /**
     * 喂食
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlbjFeed")
    z_2<DataResponse<JSONObject>> updateFeedType(@c_2("mac") String mac, @c_2("type") int type, @i_2("an") @f_2 String an);

    /**
     * 修改喂食开关状态
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlslFeedIsOpen")
    z_2<DataResponse<JSONObject>> updateFeedIsOpen(@c_2("id") String id, @c_2("isOpen") String isOpen, @i_2("an") @f_2 String an);

    /**
     * 修改灯光类型
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBleyLampType")
    z_2<DataResponse<JSONObject>> updateLampType(@d_2 Map<String, Object> paramMap, @i_2("an") @f_2 String an);

    /**
     * 修改灯光类型
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlelLampType")
    z_2<DataResponse<JSONObject>> updateLampModel(@d_2 Map<String, Object> paramMap, @i_2("an") @f_2 String an);

    /**
     * 修改自定义灯光参数
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlejCustom")
    z_2<DataResponse<JSONObject>> updateCustomLightColor(@c_2("mac") String mac, @c_2("type") int type, @c_2("warm") int warm, @c_2("white") int white, @c_2("bright") int bright, @i_2("an") @f_2 String an);

    /**
     * 修改灯光开关状态
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlejsLampIsOpen")
    z_2<DataResponse<JSONObject>> updateLampIsOpen(@c_2("id") String id, @c_2("isOpen") String isOpen, @i_2("an") @f_2 String an);

    /**
     * 修改全天模拟
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlbyAllWeather")
    z_2<DataResponse<JSONObject>> updateAllWeather(@c_2("mac") String mac, @c_2("sunriseTime") String sunriseTime, @c_2("bright") int bright, @c_2("sunsetTime") String sunsetTime, @i_2("an") @f_2 String an);

    /**
     * 修改自定义冷暖白
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlejCustom")
    z_2<DataResponse<JSONObject>> setCustomWhiteWarm(@c_2("type") int type, @c_2("warm") int warm, @c_2("white") int white, @i_2("an") @f_2 String an);

    /**
     * 修改水泵子项
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlelPumpSub")
    z_2<DataResponse<JSONObject>> updateBlelPumpSubscription(@d_2 Map<String, Object> paramMap, @i_2("an") @f_2 String an);

    /**
     * 设置水阀子项
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/setWatervalveSub")
    z_2<DataResponse<JSONObject>> setWatervalveSubscription(@d_2 Map<String, Object> paramMap, @i_2("an") @f_2 String an);

    /**
     * 修改水阀开始时间
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateWatervalveStartTime")
    z_2<DataResponse<JSONObject>> updateWatervalveStartTime(@c_2("id") String id, @c_2("startTime") int startTime, @i_2("an") @f_2 String an);

    /**
     * 查询水温记录
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryBlbjTempRecords")
    z_2<DataResponse<Query8681WaterTempRecordsBean>> queryWaterTempRecords(@d_2 Map<String, Object> paramMap, @i_2("an") @f_2 String an);

    /**
     * 按类型查询喂食记录
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryBlblFeedRecords")
    z_2<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>> queryFeedRecordsByType(@c_2("page") int page, @c_2("mac") String mac, @c_2("type") int type, @i_2("an") @f_2 String an);

    /**
     * 查询首页数据
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryBlbyHomepage")
    z_2<DataResponse<Device8681HomeDataBean>> queryHomepageData(@c_2("mac") String mac, @i_2("an") @f_2 String an);

    /**
     * 查询设备列表
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryHyEquipmentList")
    z_2<DataResponse<Query8611WaterFlowersBean>> queryHygrometerEquipmentList(@c_2("mac") String mac, @i_2("an") @f_2 String an);

    /**
     * 查询设备图片
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryHygrometerImg")
    z_2<DataResponse<Query8611PlantsImgBean>> queryHygrometerImage(@c_2("id") String id, @i_2("an") @f_2 String an);

    /**
     * 查询设备设置
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryWaterflowersEquipment")
    z_2<DataResponse<Query8613SettingsBean>> queryWaterflowersSettings(@c_2("id") String id, @i_2("an") @f_2 String an);

    /**
     * 查询历史记录
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryWaterflowersRecords")
    Call<DataResponse<Query8613HistoryRecordsBean>> queryWaterflowersRecords(@c_2("page") int page, @c_2("mac") String mac, @i_2("an") @f_2 String an);

    /**
     * 删除水泵子项
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/deletePumpBlbs")
    z_2<DataResponse<JSONObject>> deletePump(@c_2("id") String id, @c_2("number") String number, @i_2("an") @f_2 String an);

    /**
     * 删除水泵子项
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/deletePumpBlbsC")
    z_2<DataResponse<JSONObject>> deletePumpC(@c_2("id") String id, @c_2("number") String number, @i_2("an") @f_2 String an);

    /**
     * 删除服药时间设置
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/deleteMedicineTimeSet")
    z_2<DataResponse> deleteMedicineTimeSet(@c_2("id") String id, @c_2("number") String number, @i_2("an") @f_2 String an);

    /**
     * 修改水泵功率
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlbyPumpSKw")
    z_2<DataResponse<JSONObject>> updatePumpPower(@c_2("mac") String mac, @c_2("kw") int kw, @i_2("an") @f_2 String an);

    /**
     * 修改功率
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateBlbsKw")
    z_2<DataResponse<JSONObject>> updateBlbsKw(@c_2("mac") String mac, @c_2("kw") int kw, @i_2("an") @f_2 String an);

    /**
     * 刷新设备数据
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/queryBleyRefresh")
    z_2<DataResponse<JSONObject>> refreshBley(@c_2("mac") String mac, @i_2("an") @f_2 String an);

    /**
     * 修改子项设置
     */
    @e_2
    @o_2("vc-air-ws-1.0.2/api/air/updateSeyySub")
    z_2<DataResponse<JSONObject>> updateSeyySubscription(@d_2 Map<String, Object> paramMap, @i_2("an") @f_2 String an);


    /**
     * 查询应用最新版本
     */
    @e_2
    @o_2("vc-pms-ws-1.0.2/api/m/queryAppNewestVersion")
    z_2<DataResponse<VersionBean>> queryNewestVersion(@c_2("language") String language, @i_2("an") @f_2 String an);

}

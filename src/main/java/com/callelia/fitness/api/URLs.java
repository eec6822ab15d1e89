/*
 * Holds the address strings the app uses for its backend requests and its in-app web pages, kept
 * as public static fields that any class can read. Most entries join a path to one of three hosts
 * copied from RxService when the class is first initialized: the API host, the H5 page host and
 * the D28 v6 page host, plus a separate shopping host that starts as a fixed literal. resetURL
 * copies the RxService hosts again, picks the shopping and D28 hosts from the environment keyword
 * found in the H5 host, and then reassigns the derived strings in place. Code that reads a field
 * after the reset gets the new address, while a string read and kept before it still names the old
 * host. A few entries are absolute addresses or bare relative paths that the reset does not touch.
 */
package com.callelia.fitness.api;

import com.alveren.stcore.net.RxService;

/**
 * Every member is static, so the class works as one process-wide table shared by all callers and
 * threads. resetURL rewrites the fields one after another, so a read made while a reset is running
 * can see some fields on the new host and some still on the old one. Static initializers run in
 * the order they are written, which is why the host fields come first: an entry declared above the
 * host it concatenates would see null and hold the text null followed by its path.
 */
public class URLs {
    /**
     * base URL;
     */
    public static String BASE_HOST = RxService.BASE_API_URL;
    /**
     * Read once when the class is initialized and read again by resetURL. It prefixes the page
     * addresses under /qingmall/6, /mobile-side and /diet-menu, and it is also the string resetURL
     * searches for the words local and obt to decide which shopping and D28 hosts to use.
     */
    public static String BASE_H5_HOST = RxService.BASE_H5_URL;
    /**
     * Starts as the RxService D28 v6 host, and resetURL may replace it with an entry from
     * RxService.H5_D28_V6_URL_MAP. Of the fields here, only QMALL_DATA_INPUT_FORM is built on it,
     * so changing this host affects just that one form page.
     */
    public static String QMALL_H5_D28_V6_HOST = RxService.BASE_H5_D28_V6_URL;
    /**
     * A fixed literal rather than an RxService value, so at first load the shopping pages use this
     * host whatever environment the API host names. Only resetURL moves it to a map entry, and
     * only for local or obt builds. The fallback branch of resetURL writes this same literal back,
     * so the two copies have to be edited together or a reset will quietly change the shopping
     * host.
     */
    public static String QMALL_H5_SHOPPING_HOST = "https://m.vendor.example/html/mobile-side/v6/views";
    /**
     * This field and the six below it are final and computed once during class initialization, so
     * they keep the H5 host as it stood at that moment. resetURL cannot reassign a final field.
     * For example, if BASE_H5_HOST starts as <h5> and a reset changes it to <h5b>, this field
     * still reads <h5>/mobile-side/v6/views/good-detail.html.
     */
    public static final String qmall_goodDetail = BASE_H5_HOST+"/mobile-side/v6/views/good-detail.html";
    /**
     * Like the page below, this sits under /qingmall/6 on the H5 host as it was at class
     * initialization. Because the field is final, a later host switch does not reach it.
     */
    public static final String qmall_haosepai = BASE_H5_HOST+"/qingmall/6/haosepai.html";
    public static final String qmall_chunyue = BASE_H5_HOST+"/qingmall/6/chunyue.html";
    /**
     * Built from the same /mobile-side/v6/views directory as good-detail. Since BASE_H5_HOST is
     * not a compile-time constant, the value is computed at run time rather than copied into
     * callers, but it is still fixed once the class is initialized.
     */
    public static final String qmall_classify = BASE_H5_HOST+"/mobile-side/v6/views/classify.html";
    public static final String qmall_slimCompass = BASE_H5_HOST+"/mobile-side/v6/views/slim-compass.html";
    public static final String qmall_bigPicArticle = BASE_H5_HOST+"/mobile-side/v6/views/big_pic_airticle.html";
    /**
     * Shares its directory with the good-detail, classify, slim-compass and big-picture pages
     * above. QMALL_H5_SHOPPING_HOST also ends in that directory, but on its own host, so two pages
     * in the same directory can resolve to different hosts.
     */
    public static final String qmall_pintuan = BASE_H5_HOST+"/mobile-side/v6/views/pin-goods.html";
    /**
     * Unlike the entries above, this is a bare path with no host, so callers must join it to a
     * host themselves. As a final field set from a literal, it is a compile-time constant that
     * javac copies into every class that reads it, so an edit here reaches those callers only when
     * they are recompiled.
     */
    public static final String USEFULEARTICLE_URL = "/community/V6/views/field-rations.html";
    //-------------------user-------------------------
    /**
     * 账号和快速登录时提交数据接口
     */
    public static String USER_QUICKLOGIN_URL = BASE_HOST + "/ws/common/user/quicklogin";
    /**
     * 要发布笔记时获取数据Token
     */
    public static String USER_OSSTOKEN_URL = BASE_HOST + "/ws/fit/common/getosstoken";
    /**
     * 用户信息token
     */
    public static String USER_STSMESSAGE_URL = BASE_HOST + "/ws/fit/common/getstsmessage";
    /**
     * 修改用户密码接口
     */
    public static String USER_UPDATEUSER_URL = BASE_HOST + "/ws/common/user/updateuser";
    /**
     * 修改用户头像接口
     */
    public static String USER_UPDATEUSERLOGO_URL = BASE_HOST + "/ws/fit/newuser/user/updateuserlogo";
    /**
     * 启动页面广告
     */
    public static String STARTUP_INDEXPIC_URL = BASE_HOST + "/ws/fit/v45/common/getindexpic";

    /**
     * An absolute address on its own statistics host that does not use BASE_HOST. resetURL leaves
     * this field and the next one unchanged, so they point at the same host in every environment.
     */
    public static String STATIC_STARTUP_URL = "http://channel.vendor.example/statistics/playeractivate";
    /**
     * Same statistics host as the startup entry above, and also outside resetURL. The path segment
     * is part of the address exactly as written.
     */
    public static String STATIC_REGIST_URL = "http://channel.vendor.example/statistics/playerresgiter";
    /** Host that the relative paths of media files (the exercise mp3 and mp4) are fetched from. */
    public static String URL_API_FILEHOST = BASE_HOST;

    //---------------圈子------------------------
    /**
     * 首页数据拉取接口
     */
    public static String CIRCLE_GETNOTEANDCOMMBYID_URL = BASE_HOST + "/ws/fit/newforum/note/getnoteandcommbyid";
    /**
     * 邀请接口数据发送接口
     */
    public static String CIRCLE_RELYINVITATION_URL = BASE_HOST + "/ws/fit/newforum/note/additem";

    /**
     * Built from BASE_HOST at initialization like its neighbours. resetURL rebuilds it from the
     * refreshed host with a second copy of the same path, and that pattern holds for every
     * host-based entry, so a path edited in only one place makes the address change after the
     * first reset.
     */
    public static String CIRCLE_GETREPLY_URL = BASE_HOST + "/ws/fit/newforum/note/getcommbyid";

    /**
     * This endpoint sits under newforum/scrip, while the entries just above use newforum/note.
     * Like them, it is also rebuilt in resetURL.
     */
    public static String CIRCLE_SENDMESSAGE_URL = BASE_HOST + "/ws/fit/newforum/scrip/sendscrip";
    //---------------圈子------------------------
    /**
     * 积分兑换商城的分享
     */
    public static String SPORT_USERSHARE_URL = BASE_HOST + "/ws/fit/common/usershare";

    //---------------运动-------------------------

    /**
     * 连接设备接口
     */
    public static String WEIGHT_SCALE_BIND = BASE_HOST + "/ws/fit/device/adddevice";
    /**
     * 上传设备操作记录
     */
    public static String ADD_DEVICE_LOG = BASE_HOST + "/ws/fit/device/adddevicelog";
    //---------------体脂秤相关接口--------------------
    /**
     * 提交体脂秤数据
     */
    public static String WEIGHT_SCALE_DATA = BASE_HOST + "/ws/fit/steelyard/saveuserbodyfatdata";
    /**
     * HOME 中同步抓取体秤接口
     */
    public static String WEIGHT_SCALE_DATA_BY_DATA = BASE_HOST + "/ws/fit/steelyard/getuserbodyfatdata";

    public static String GET_ACTIVITY_INFO = BASE_HOST + "/ws/fit/steelyard/getactivityinfo";
    /**
     * 获取一周数据接口
     */
    public static String GET_WEIGHT_SCALE_DATA_7DAY = BASE_HOST + "/ws/fit/steelyard/syncbodyfatdata";
    /**
     * 灰色的设备
     */
    public static String GET_DEVICE_LIST = BASE_HOST + "/ws/fit/device/getdevicemenu";
    /**
     * 体脂秤连接指南
     */
    public static String GET_DEVICE_GUIDE = BASE_HOST + "/ws/fit/device/getdevicedetails";
    /**
     * 同步单次运动计划schemeplusid：schemeitemid：timeConsuming：calorie
     */
    public static String SAVE_EXERCISE_HISTORY = BASE_HOST + "/ws/fit/v4/exercise/saveexercisehistory";

    /**
     * 分享gps、记步数据
     */
    public static String SHARE_GPS_PEDOMETER = BASE_HOST + "/ws/share/v4/gps";

    /**
     * 瘦身方案：每日任务、阶段、经期、体重与饮食记录的同步，任务奖励，重设方案，里程碑页面
     */
    public static String SLIM_SAVE_DAY_TASK = BASE_HOST + "/ws/fit/v4/slim/saveuserdaytask";
    /**
     * From SLIM_SAVE_DAY_TASK to SLIM_TARGET_MILESTONE, every field sits under /ws/fit/v4/slim and
     * is rebuilt in the same order inside resetURL. A new slim entry needs a line in both places,
     * or it keeps the startup host after a reset. The block comment above covers this whole run of
     * fields.
     */
    public static String SLIM_SAVE_SCHEMA_STAGE = BASE_HOST + "/ws/fit/v4/slim/saveschemastage";
    public static String SLIM_UPDATE_STAGE_DAY = BASE_HOST + "/ws/fit/v4/slim/updatestageday";
    public static String SLIM_UPDATE_MSTAGE_TIME = BASE_HOST + "/ws/fit/v4/slim/updatemstagetime";
    /**
     * Weight history has its own endpoint. The recipe history on the next line uses a separate
     * slim path rather than a parameter of this one.
     */
    public static String SLIM_SAVE_WEIGHT_HISTORY = BASE_HOST + "/ws/fit/v4/slim/saveweighthistory";
    public static String SLIM_SAVE_RECIPE_HISTORY = BASE_HOST + "/ws/fit/v4/slim/saverecipehistory";
    /**
     * Reward lookup for slim tasks. Only the address is held here; request and response formats
     * belong to the callers.
     */
    public static String SLIM_GET_TASK_REWARD = BASE_HOST + "/ws/fit/v4/slim/gettaskreward";
    public static String SLIM_KEEP_ON_THIN = BASE_HOST + "/ws/fit/v4/slim/keeponthin";
    public static String SLIM_GET_POPUP_INFO = BASE_HOST + "/ws/fit/v4/slim/getpopupinfo";
    /**
     * Milestone and targetmilestone are sibling paths under /slim, so neither is a prefix the
     * other builds on.
     */
    public static String SLIM_MILESTONE = BASE_HOST + "/ws/fit/v4/slim/milestone";
    public static String SLIM_TARGET_MILESTONE = BASE_HOST + "/ws/fit/v4/slim/targetmilestone";

    /**
     * 饮食方案：列表、详情、地区，订阅与退订，开始时间与地区的更新；饮食的记录与删除
     */
    public static String DIET_GET_PLAN_LIST = BASE_HOST + "/ws/fit/v45/recipes/getrecipeslist";
    /** 食物搜索(名称、分页) */
    public static String DIET_FOOD_SEARCH_LIST = BASE_HOST + "/diet/foodcategory/dietsearchlist";
    /**
     * The recipe entries from here to DIET_UPDATE_AREA share /ws/fit/v45/recipes. The food search
     * entry declared above them uses /diet/foodcategory with no /ws prefix, which resetURL
     * reproduces exactly.
     */
    public static String DIET_GET_INFO = BASE_HOST + "/ws/fit/v45/recipes/getrecipesinfo";
    public static String DIET_GET_AREAS = BASE_HOST + "/ws/fit/v45/recipes/getareas";
    public static String DIET_SUBSCRIBE = BASE_HOST + "/ws/fit/v45/recipes/subscribe";
    public static String DIET_UNSUBSCRIBE = BASE_HOST + "/ws/fit/v45/recipes/unsubscribe";
    /**
     * Start time and area are updated through separate endpoints. Each is rebuilt from BASE_HOST
     * in resetURL.
     */
    public static String DIET_UPDATE_START_TIME = BASE_HOST + "/ws/fit/v45/recipes/updatestarttime";
    public static String DIET_UPDATE_AREA = BASE_HOST + "/ws/fit/v45/recipes/updatearea";
    /**
     * The last two diet entries leave the v45 recipes path. Recording goes under /ws/fit/v6/feed
     * and deletion under /gam/v6/dietrecord, both still joined to BASE_HOST.
     */
    public static String DIET_RECORD_ONLY = BASE_HOST + "/ws/fit/v6/feed/dietrecordonly";
    /**
     * Of the BASE_HOST entries, this is the only one under /gam. resetURL rebuilds it with the
     * same path.
     */
    public static String DIET_RECORD_DELETE = BASE_HOST + "/gam/v6/dietrecord/delete";

    /**
     * 分享：完成任务、PO照片、完成训练
     */
    public static String SHARE_TASK_COMPLETE = BASE_HOST + "/ws/share/v4/task";
    /**
     * Shares the /ws/share/v4 prefix with SHARE_GPS_PEDOMETER and V4_3_SHARE_GROPU. Each share
     * kind has its own final segment rather than a type parameter.
     */
    public static String SHARE_SHOW_PHOTO = BASE_HOST + "/ws/share/v4/showphoto";
    /**
     * The last of the three share entries grouped under the block comment above. It is rebuilt
     * together with the other two in resetURL.
     */
    public static String SHARE_SPORT_COMPLETE = BASE_HOST + "/ws/share/v4/sport";

    /**
     * 训练：加入、退出、详情、列表、完成训练与任务、训练的参与者，运动器械
     */
    public static String V4_5_GET_TRAININGINFO_ADD = BASE_HOST + "/ws/fit/v45/training/addtraininginfo";
    /**
     * The request path ends in deletetraininginfo, the removal counterpart of the add entry above,
     * whatever the GET in the field name suggests.
     */
    public static String V4_5_GET_TRAININGINFO_DELETE = BASE_HOST + "/ws/fit/v45/training/deletetraininginfo";
    public static String V4_5_GET_TRAINING_INFO = BASE_HOST + "/ws/fit/v45/training/gettraininginfo";
    /**
     * List and info are separate paths under /ws/fit/v45/training. Paging or filter values are not
     * part of these strings and must come from the request.
     */
    public static String V4_5_GET_TRAINING_LIST = BASE_HOST + "/ws/fit/v45/training/gettraininglist";
    public static String V4_5_FINISHTRAINING = BASE_HOST + "/ws/fit/v45/training/finishtraining";
    public static String V4_5_FINISHTASK = BASE_HOST + "/ws/fit/v45/training/finishtask";
    /**
     * Participants of a training are fetched from their own v45 endpoint.
     */
    public static String V4_5_GET_SPORT_USER = BASE_HOST + "/ws/fit/v45/training/getsportuser";
    /**
     * The only training entry under /ws/fit/v53 instead of v45. resetURL rebuilds it together with
     * the v45 group.
     */
    public static String V5_3_1_GET_SPORT_DEVICE_LIST = BASE_HOST + "/ws/fit/v53/training/getsportdevicelist";

    /**
     * 获取验证码
     */
    public static String V4_SEND_CODE = BASE_HOST + "/wsbyte/fit/v4/sms/validatorcode";

    /**
     * 获取验证码校验信息
     */
    public static String V4_GET_APTCHA = BASE_HOST + "/wsbyte/aptcha";
    /**
     * 获取手环最新升级信息
     */
    public static String V4_GET_DEVICE_UPDATE_INFO = BASE_HOST + "/ws/fit/bracelet/getupdateinfo";

    /**
     * 淘宝手环商品链接
     */
    public static String V4_TB_IBAND = "http://item.taobao.com/item.htm?id=521275438660";

    /**
     * 百度缩短长网址
     */
    public static String V4_BD_TOSHORT_URL = "http://dwz.cn/create.php";

    /**
     * 分享动态接口
     */
    public static String V4_3_GET_FEED_PIC = BASE_HOST + "/ws/fit/v4_3/feed/getfeedpic";

    /**
     * 获取动态接口
     */
    public static String V4_3_GET_FEED_BY_USER = BASE_HOST + "/ws/fit/v4_3/feed/getfeedbyuser";
    /**
     * 取消点赞接口
     */
    public static String V4_3_REMOVE_PRAISE = BASE_HOST + "/ws/fit/v4_3/feed/removepraise";
    /**
     * 添加点赞接口
     */
    public static String V4_3_ADD_FEED_PRAISE = BASE_HOST + "/ws/fit/v4_3/feed/praise";

    /**
     * 获取点赞用户接口
     */
    public static String V4_3_GET_PRAISE_USER = BASE_HOST + "/ws/fit/v4_3/feed/getpraiseusers";

    /**
     * 获取个人空间信息接口
     */
    public static String V4_3_GET_PERSONAL_SPACE_INFO = BASE_HOST + "/ws/fit/v4_3/user/getpersonalspaceinfo";

    /**
     * 分享圈子
     */
    public static String V4_3_SHARE_GROPU = BASE_HOST + "/ws/share/v4/group";

    /**
     * 删除动态
     */
    public static String V4_3_REMOVE_FEED = BASE_HOST + "/ws/fit/v4_3/feed/removefeed";

    /**
     * 修改动态的时间接口
     */
    public static String V4_3_UPDATE_FEED = BASE_HOST + "/ws/fit/v4_3/feed/updateispublic";

    /**
     * The 4.4.2 in the name does not match the path, which lives under the v4_3 feed segment and
     * targets removenoteitem.
     */
    public static String V4_4_2_REMOVE_COMMENT = BASE_HOST + "/ws/fit/v4_3/feed/removenoteitem";

    /**
     * 获取app list
     */
    public static String V4_3_2_GET_APP_WALL = BASE_HOST + "/ws/fit/v4_3/wall/getappwall";
    /**
     * 下载的iconPV统计
     */
    public static String V4_3_2_DOWNLOAD_PV = BASE_HOST + "/ws/fit/v4_3/wall/downloadpv";

    /**
     * 关注用户的动态，参数同获取个人动态类似
     */
    public static String V4_4_0_GET_FOLLOWOR_FEEDS = BASE_HOST + "/ws/fit/v4_3/feed/getfeedbyfollow";

    /**
     * 获取标签信息
     */
    public static String V4_4_0_GET_LABLE_INFO = BASE_HOST + "/ws/fit/v44/community/getlabelinfo";

    /**
     * 获取标签下的最热主题
     */
    public static String V4_4_0_GET_LABLE_NOTE = BASE_HOST + "/ws/fit/v44/community/getlabelnote";

    /**
     * 获取标签下的全部主题
     */
    public static String V4_4_0_GET_LABLE_NOTE_ALL = BASE_HOST + "/ws/fit/v44/community/getlabelnoteall";

    /**
     * 获取未读的消息数量
     */
    public static String V4_4_GET_UNLOAD_MSG_COUNT = BASE_HOST + "/ws/fit/v44/newforum/getunloadmsgcount";

    /**
     * 根据type获取系统消息
     */
    public static String V4_4_GET_MSG_BY_TYPE = BASE_HOST + "/ws/fit/v44/newforum/getmsgbytype";

    /**
     * 获取misfit跳转url
     */
    public static String V5_1_MISFIT_REDIRECT_URI = BASE_HOST + "/ws/fit/v50/misfit/misfitcallback";

    /**
     * 获取编辑推荐的历史接口
     */
    public static String V5_1_EDITOR_RECOMMEND_HISTORY = BASE_HOST + "/ws/fit/v4_3/feed/getrecommendbytype";

    /**
     * 获取自动回复列表
     */
    public static String V5_3_GET_AUTO_REPLY_LIST = BASE_HOST + "/ws/fit/v44/newforum/getautoreplylist";

    /**
     * 保存自定义回复
     */
    public static String V5_3_POST_SAVE_CUSTOM_REPLY = BASE_HOST + "/ws/fit/v44/newforum/savepersonalautoreply";

    /**
     * 获取上次的自动回复列表
     */
    public static String V5_3_GET_LAST_AUTO_REPLY_CONTENT = BASE_HOST + "/ws/fit/v44/newforum/getreplycontent";

    /**
     * 获取更多他人达
     */
    public static String V5_3_0_GET_MORE_TARENT = BASE_HOST + "/ws/fit/v53/square/getmoretarentouser";

    /**
     * 动态标签
     */
    public static String V5_3_0_GET_LABELALL = BASE_HOST + "/ws/fit/v53/square/labelselectlist";
    /**
     * 全部主题
     */
    public static String V5_3_0_GET_ALL_THEME = BASE_HOST + "/ws/fit/v53/square/getalltheme";
    /**
     * 订阅主题
     */
    public static String V5_3_0_SUBSCRIBE_THEME = BASE_HOST + "/ws/fit/v53/square/subscribetheme";
    /**
     * 主题动态
     */
    public static String V5_3_0_GET_THEME_FEED = BASE_HOST + "/ws/fit/v53/square/themefitnote";
    /**
     * 话题列表
     */
    public static String TOPIC_GET_TOPICS = BASE_HOST + "/ws/fit/newforum/topic/v3/gettopics";
    /**
     * 按关键字查询话题
     */
    public static String TOPIC_GET_TOPIC_BY_KEY = BASE_HOST + "/ws/fit/newforum/topic/gettopicbykey";
    /**
     * 话题及评论
     */
    public static String TOPIC_GET_TOPIC_AND_COMMENT = BASE_HOST + "/ws/fit/newforum/topic/gettopicandcommbykey";
    /**
     * 话题评论列表
     */
    public static String TOPIC_GET_TOPIC_POSTS = BASE_HOST + "/ws/fit/newforum/topic/gettopicposts";
    /**
     * 收藏话题
     */
    public static String TOPIC_COLLECT_TOPIC = BASE_HOST + "/ws/fit/newforum/topic/collecttopic";
    /**
     * 分享话题
     */
    public static String TOPIC_SHARE_TOPIC = BASE_HOST + "/ws/fit/newforum/topic/sharetopictonet";
    /**
     * 取消收藏话题
     */
    public static String TOPIC_DEL_TOPIC_FAVORITE = BASE_HOST + "/ws/fit/newforum/topic/deltopicfavorite";
    /**
     * 话题小组
     */
    public static String TOPIC_GET_TOPIC_GROUP = BASE_HOST + "/ws/fit/newforum/topic/gettopicgroup";
    /**
     * 热门话题
     */
    public static String V4_3_GET_HOTSPOT_LIST = BASE_HOST + "/ws/fit/v4_3/topic/gethotspotlist";
    /**
     * 全部话题标签
     */
    public static String V4_4_0_GET_LABLE_ALL = BASE_HOST + "/ws/fit/v44/community/getlabelall";
    /**
     * 最新动态
     */
    public static String V4_3_GET_FEED = BASE_HOST + "/ws/fit/v4_3/feed/getfeed";
    /**
     * 推荐达人
     */
    public static String V4_4_0_GET_TARENTO_LIST = BASE_HOST + "/ws/fit/v44/community/gettarentolist";

    /**
     * 添加feed到广场
     */
    public static String V5_3_0_ADDFEED = BASE_HOST + "/ws/fit/v4_3/feed/publishfeed";

    /**
     * 举报接口
     */
    public static String V5_3_0_SAVEREPORT = BASE_HOST + "/ws/fit/v53/report/savereport";
    /**
     * 求助接口
     */
    public static String V5_3_1__HELPER = BASE_H5_HOST + "/qingmall/6/help.html";


    /**
     * 添加广场点赞、评论接口
     */
    public static String V5_3_2_ADD_FEED_COMMENT_PRAISE = BASE_HOST + "/ws/fit/v53/square/praisecomment";

    /**
     * 获取获取更多成功案例类型列表
     */
    public static String V5_3_2_GET_CAMP_SUCCESSFUL_CASE_TYPE_LIST = BASE_HOST + "/ws/fit/v53/feed/getrecommendcasetype";

    /**
     * 保存轨迹记录
     */
    public static String V5_3_2_ADD_GPS_TRACK_RECORD = BASE_HOST + "/ws/fit/v53/run/add";

    /**
     * 获取轨迹信息
     */
    public static String V5_3_2_GET_GPS_TRACK_INFO = BASE_HOST + "/ws/fit/v53/run/getinfo";

    /**
     * 我的个人的轨迹记录
     */
    public static String V5_3_2_GET_GPS_TRACK_RECORD = BASE_HOST + "/ws/fit/v53/run/getpage";

    /**
     * 获取已收藏的feed
     */
    public static String V5_3_4_GET_COLLECTED_FEED = BASE_HOST + "/ws/fit/v53/favorites/getpage";

    //获取兑换金额列表
    public static String M7_GET_RECEIVE_AMOUNT_LIST = BASE_HOST + "/task/v2/challenge/getreceivelist";
    //获取奖金明细
    public static String M7_GET_BONUS_DETAIL = BASE_HOST + "/task/v2/user/getuserdetailedlist";
    //获取达人挑战列表
    public static String M7_GET_USER_CHALLENG_LIST = BASE_HOST + "/task/v2/challenge/getuserchallengerlist";
    //达人挑战图片列表
    public static String M7_GET_USER_CHALLENG_PIC_LIST = BASE_HOST + "/task/v2/challenge/getuserchallengerpiclist";
    //兑换成功后的收益列表显示
    public static String M7_GET_RECEIVE_PROFIT_AMOUNT = BASE_HOST + "/task/v2/challenge/receiveprofitamount";
    //获取我的挑战列表
    public static String M7_GET_MY_CHALLENG_LIST = BASE_HOST + "/task/v2/user/getmychallengelist";
    //获取当前排名以及达人挑战图片
    public static String M7_GET_MY_CHALLENG_CURRENT = BASE_HOST + "/task/v2/user/getcurrchallenge";
    //提交绑定的手机号码
    public static String M7_GET_BIND_PHONE = BASE_HOST + "/task/v2/user/bindingphone";
    //提交获取验证码之前提交的信息
    public static String M7_GET_SMS_CODE = BASE_HOST + "/task/v2/system/getsmscode";
    //绑定微信
    public static String M7_GET_BIND_WEIXIN = BASE_HOST + "/task/v2/user/bindingweixin";
    //获取兑换香烟的订单信息
    public static String M7_GET_PAY_ORDER_INFO = BASE_HOST + "/task/v2/pay/getpayorderinfo";
    //兑换香烟
    public static String M7_BUY_ITEMS = BASE_HOST + "/task/v2/pay/buyitem";
    //兑换之后的居计数
    public static String M7_UPDATE_ORDER_STATUS = BASE_HOST + "/task/v2/pay/updateorderstatus";
    /**
     * The trailing comment on this line is its description. All the M7 entries sit under /task/v2
     * on BASE_HOST and are rebuilt in the same order near the end of resetURL.
     */
    public static String M7_RECEIVEAMOUNT = BASE_HOST + "/task/v2/challenge/receiveamount";//达人挑战详情，兑换提交信息

    /**
     * 扫描二维码登陆
     */
    public static String V5_4_2_SCAN_QR_CODE_LOGIN = BASE_HOST + "/ws/tv/v1/login/qrcodelogin";

    /**
     * 版本升级
     */
    public static String V5_4_3_CHECK_VERSION = "http://file.vendor.example/app/info/";

    //------------------------------H5相关接口----------------------------------------
    /**
     * 美商城相关URL
     */
    public static String QMALL_CAMP_INDEX_V5_3_4 = BASE_H5_HOST + "/qingmall/6/index.html";

    //webView加载的商城主页
    public static String QMALL_SHOPPING_INDEX = QMALL_H5_SHOPPING_HOST + "/qing-you-xuan.html";
    //webview加载的服务商城
    public static String QMALL_SERVICE_INDEX = QMALL_H5_SHOPPING_HOST + "/index.html";
    /**
     * 获取购物车商品
     */
    public static String QMALL_SHOPPING_GET_CART_LIST = BASE_HOST + "/mall/v1/shoppingcart/getcart";
    /**
     * 获取购物车推荐商品列表
     */
    public static String QMALL_SHOPPING_GET_CART_RECOMMEND_LIST = BASE_HOST + "/mall/v7/recommend/getcartpagerecommend";
    /**
     * 获取支付页推荐商品列表
     */
    public static String QMALL_SHOPPING_GET_PAY_RECOMMEND_LIST = BASE_HOST + "/mall/v7/recommend/getpaypagerecommend";
    /**
     * 更新购物车商品
     */
    public static String QMALL_SHOPPING_SAVE_CART_LIST = BASE_HOST + "/mall/v1/shoppingcart/savecart";
    /**
     * 美商城兑换商品获取订单信息
     */
    public static String QMALL_GET_SHOPPING_PAY_ORDER_INFO = BASE_HOST + "/mall/v1/pay/getprevieworderinfo";
    /**
     * 美商城兑换商品购买
     */
    public static String QMALL_GET_SHOPPING_BUY_ITEMS = BASE_HOST + "/mall/v1/pay/buyitems";
    /**
     * 再次支付美商城订单
     */
    public static String QMALL_GET_SHOP_ORDER_REPAYMENT = BASE_HOST + "/mall/v1/pay/repayment";
    /**
     * 获取美商城订单
     */
    public static String QMALL_GET_SHOP_ORDER_LIST = BASE_HOST + "/mall/v1/pay/getorderlistv2";
    /**
     * 获取美商城订单详情
     */
    public static String QMALL_GET_SHOP_ORDER_DETAIL = BASE_HOST + "/mall/v1/pay/getorderinfov2";

    /**
     * 新增美商城配送地址
     */
    public static String QMALL_GET_SHOP_UPDATE_ADDRESS = BASE_HOST+"/qm/customer/updateaddress";
    /**
     * 获取美商城配送地址
     */
    public static String QMALL_GET_SHOP_LOAD_ADDRESS = BASE_HOST+"/qm/customer/getaddress";
    /**
     * 取消美商城订单
     */
    public static String QMALL_GET_SHOP_CLOSE_ORDER = BASE_HOST+"/mall/v1/pay/closeorder";

    /**
     * 美商城旧版
     */
    public static String QMALL_INDEX = BASE_H5_HOST + "/qingmall/6/index.html";
    //数据录入表单


    public static String QMALL_DATA_INPUT_FORM = QMALL_H5_D28_V6_HOST + "/fitness_data.html";
    //健康手册
    public static String QMALL_HANDBOOK = BASE_H5_HOST + "/qingmall/6/handbook.html";
    //评价课程
    public static String QMALL_EVALUATE_COURSE = BASE_HOST + "/qm/evaluate/getevaluateitem";
    //获取营期支付费用
    public static String QMALL_GET_PAY_ORDER_INFO = BASE_HOST + "/qm/pay/getpayorderinfo";
    //购买营期
    public static String QMALL_BUY_CAMP = BASE_HOST + "/qm/pay/buycamp";
    //(提交具体的支付金额以及定单号提交之后，返回优惠券)
    public static String QMALL_UPDATE_ORDER_STATUS = BASE_HOST + "/qm/pay/updateorderstatus";
    //获取我的营列表
    public static String QMALL_GET_CAMP_LIST = BASE_HOST + "/qm/customer/camplist";
    /**
     * A sibling of camplist under /qm/customer, with no description of its own.
     */
    public static String QMALL_GET_CAMP_LIST_BY_USER = BASE_HOST + "/qm/customer/getcampbyuser";

    /**
     * The description follows the statement. Like the other /qm entries, it joins BASE_HOST and is
     * rebuilt by resetURL.
     */
    public static String QMALL_GET_PK_RANK_LIST = BASE_HOST + "/qm/customer/pkranklist";  //千人PK排行榜
    //获取课程列表及课程列表
    public static String QMALL_GET_COURSE_LIST = BASE_HOST + "/qm/course/getcourselist";
    //获取教练课程详情
    public static String QMALL_GET_COACH_COURSE_INFO = BASE_HOST + "/qm/course/getcoachcourseinfo";
    //预约课程
    public static String QMALL_GET_SUBSCRIBE_COURSE = BASE_HOST + "/qm/course/subscribecourse";
    //获取课程详情
    public static String QMALL_GET_COURSE_INFO = BASE_HOST + "/qm/course/getcourseinfo";
    //取消预约课程
    public static String QMALL_GET_CANCLE_COURSE = BASE_HOST + "/qm/course/cancelcourse";
    //获取教练报告列表
    public static String QMALL_GET_REPORT_LIST = BASE_HOST + "/qm/coachreport/getreportlist";
    //获取教练报告情况
    public static String QMALL_GET_REPORT_INFO = BASE_HOST + "/qm/coachreport/getcoachreport";

    //获取用户挑战券
    public static String QMALL_GET_COUPONSLIST = BASE_HOST + "/qm/customer/couponslist";
    //获取用户挑战券--by type
    public static String QMALL_GET_COUPONSLIST_BY_TYPE = BASE_HOST + "/qm/coupons/mycouponsbytype";
    //兑换挑战券
    public static String QMALL_EXCHANGE_COUPONSLIST = BASE_HOST + "/qm/customer/redeemcoupon";
    //获取营期订单列表
    public static String QMALL_GET_ORDER_LIST = BASE_HOST + "/qm/pay/getorderlist";
    //获取营期订单详情
    public static String QMALL_GET_ORDER_INFO = BASE_HOST + "/qm/pay/getorderinfo";
    //保存订单的评价内容
    public static String QMALL_SAVE_ORDER_EVALUATE = BASE_HOST + "/qm/evaluate/saveorderevaluate";
    //根据订单号查询订单是否有评价内容
    public static String QMALL_GET_EVALUATE_BY_ORDERNO = BASE_HOST + "/qm/evaluate/getevaluatebyorderno";
    //获取收益列表
    public static String QMALL_GET_PROFIT_LIST = BASE_HOST + "/qm/customer/profitlist";
    //获取兑换码
    public static String QMALL_GET_EXCHANGE_CODE = BASE_HOST + "/qm/coupons/getexchangecode";
    //设置头像的照片
    public static String QMALL_POST_SET_CUSTOMEREXTPIC = BASE_HOST + "/qm/customer/setcustomerextpic";
    //是否领取优惠券
    public static String GET_GENERATE_COUPONS = BASE_HOST + "/qm/customer/generatecoupons";

    /**
     * 日志上传
     */
    public static String FIREYE_SAVE_EVENT = "http://fireye.vendor.example/ws/fireye/v1/event/saveevent";
    //------------------------------------------------v6----------------------------------------------

    /**
     * 社区公约
     */
    public static String V6_CPMMUNITY_NORMS = BASE_H5_HOST + "/qingmall/6/community_norms.html";

    /**
     * 提交轮跑
     */
    public static final String V64_SUBMITSPORT_URL = "/task/v7/course/submitsport";
    /**
     * 提交有氧运动
     */
    public static final String V6_SUBMITSPORT_URL = "/plan/v1/scheme/submitsport";
    /**
     * 商品详情URL
     */
    public static String QM_GOODS_DETAIL_URL = BASE_H5_HOST + "/qingmall/6/good_detail.html";

    /**
     * 饮食--食物库url
     */
    public static String DIET_MENU_LIBRARY = BASE_H5_HOST + "/diet-menu/v6/views/library.html";
    /**
     * 重置URL
     */
    public static void resetURL() {
        // The three RxService hosts are copied first because every assignment below reads
        // BASE_HOST, BASE_H5_HOST or QMALL_H5_D28_V6_HOST. If these lines moved lower, the derived
        // strings would be rebuilt from the previous hosts. The method only copies whatever
        // RxService holds at call time, so it has an effect only when called after those RxService
        // fields have been changed.
        BASE_HOST = RxService.BASE_API_URL;
        // BASE_H5_HOST must be non-null from here on. The keyword checks below call contains on
        // it, and a null reference would throw NullPointerException before any derived field is
        // rebuilt, leaving only the three hosts updated.
        BASE_H5_HOST = RxService.BASE_H5_URL;
        // Sets the D28 host to the RxService default. The local and obt branches overwrite it at
        // once, so this value is kept only when neither keyword matches, and in that case the
        // final branch assigns the same value again.
        QMALL_H5_D28_V6_HOST = RxService.BASE_H5_D28_V6_URL;
        // 根据当前H5环境选择商城和D28页面的地址
        if (BASE_H5_HOST.contains("local")) {
            // The local test runs before the obt test, so a host string that contains both words
            // takes the local entries. For example, an H5 host whose text includes local sends
            // both the shopping host and the D28 host to the local key of their maps.
            QMALL_H5_SHOPPING_HOST = RxService.SHOPPING_URL_MAP.get("local");
            // In local and obt builds, the D28 host comes from H5_D28_V6_URL_MAP rather than from
            // BASE_H5_D28_V6_URL, so the value copied before the branch is replaced here.
            QMALL_H5_D28_V6_HOST = RxService.H5_D28_V6_URL_MAP.get("local");
        } else if (BASE_H5_HOST.contains("obt")) {
            // Reached only when the H5 host lacks local but contains obt. Both hosts then come
            // from the obt key of the two maps.
            QMALL_H5_SHOPPING_HOST = RxService.SHOPPING_URL_MAP.get("obt");
            // Pairs with the shopping host above, so the obt shopping pages and the D28 data form
            // move to the obt environment together.
            QMALL_H5_D28_V6_HOST = RxService.H5_D28_V6_URL_MAP.get("obt");
        } else {
            // Any other H5 host restores the same literal used in the field initializer. So
            // switching to local and then back to another environment returns the shopping pages
            // to their starting host.
            QMALL_H5_SHOPPING_HOST = "https://m.vendor.example/html/mobile-side/v6/views";
            // Repeats the assignment made just before the branch, so this path ends with the same
            // D28 host either way.
            QMALL_H5_D28_V6_HOST = RxService.BASE_H5_D28_V6_URL;
        }
        // Rebuilt only after the branch, because both shopping pages depend on the host it chose;
        // placed before it, they would join the old host. For example, if the local branch sets
        // the host to <s>, this becomes <s>/qing-you-xuan.html.
        QMALL_SHOPPING_INDEX = QMALL_H5_SHOPPING_HOST + "/qing-you-xuan.html";
        // Uses the same shopping host as the line above, so the service mall and the shopping
        // index always move to a new environment together.
        QMALL_SERVICE_INDEX = QMALL_H5_SHOPPING_HOST + "/index.html";

        //-------------------user-------------------------
        /**
         * 账号和快速登录时提交数据接口
         */
        USER_QUICKLOGIN_URL = BASE_HOST + "/ws/common/user/quicklogin";
        /**
         * 要发布笔记时获取数据Token
         */
        USER_OSSTOKEN_URL = BASE_HOST + "/ws/fit/common/getosstoken";
        /**
         * 用户信息token
         */
        USER_STSMESSAGE_URL = BASE_HOST + "/ws/fit/common/getstsmessage";
        /**
         * 修改用户密码接口
         */
        USER_UPDATEUSER_URL = BASE_HOST + "/ws/common/user/updateuser";
        /**
         * 修改用户头像接口
         */
        USER_UPDATEUSERLOGO_URL = BASE_HOST + "/ws/fit/newuser/user/updateuserlogo";
        /**
         * 启动页面广告
         */
        STARTUP_INDEXPIC_URL = BASE_HOST + "/ws/fit/v45/common/getindexpic";
        // The media file host follows BASE_HOST. Reassigning it here keeps relative exercise mp3
        // and mp4 paths on the refreshed API host rather than the one read at class
        // initialization.
        URL_API_FILEHOST = BASE_HOST;

        //---------------圈子------------------------
        /**
         * 首页数据拉取接口
         */
        CIRCLE_GETNOTEANDCOMMBYID_URL = BASE_HOST + "/ws/fit/newforum/note/getnoteandcommbyid";
        /**
         * 邀请接口数据发送接口
         */
        CIRCLE_RELYINVITATION_URL = BASE_HOST + "/ws/fit/newforum/note/additem";

        // Same path as the initializer for CIRCLE_GETREPLY_URL, joined to the refreshed BASE_HOST.
        CIRCLE_GETREPLY_URL = BASE_HOST + "/ws/fit/newforum/note/getcommbyid";

        // Rebuilds the newforum/scrip message endpoint from the new host.
        CIRCLE_SENDMESSAGE_URL = BASE_HOST + "/ws/fit/newforum/scrip/sendscrip";
        //---------------圈子------------------------
        /**
         * 积分兑换商城的分享
         */
        SPORT_USERSHARE_URL = BASE_HOST + "/ws/fit/common/usershare";

        //---------------运动-------------------------

        /**
         * 连接设备接口
         */
        WEIGHT_SCALE_BIND = BASE_HOST + "/ws/fit/device/adddevice";
        // Rebuilt next to the device bind entry, and both stay under /ws/fit/device.
        ADD_DEVICE_LOG = BASE_HOST + "/ws/fit/device/adddevicelog";
        //---------------体脂秤相关接口--------------------
        /**
         * 提交体脂秤数据
         */
        WEIGHT_SCALE_DATA = BASE_HOST + "/ws/fit/steelyard/saveuserbodyfatdata";
        /**
         * HOME 中同步抓取体秤接口
         */
        WEIGHT_SCALE_DATA_BY_DATA = BASE_HOST + "/ws/fit/steelyard/getuserbodyfatdata";

        /**
         * 获取一周数据接口
         */
        GET_WEIGHT_SCALE_DATA_7DAY = BASE_HOST + "/ws/fit/steelyard/syncbodyfatdata";
        /**
         * 灰色的设备
         */
        GET_DEVICE_LIST = BASE_HOST + "/ws/fit/device/getdevicemenu";
        /**
         * 体脂秤连接指南
         */
        GET_DEVICE_GUIDE = BASE_HOST + "/ws/fit/device/getdevicedetails";
        /**
         * 同步单次运动计划schemeplusid：schemeitemid：timeConsuming：calorie
         */
        SAVE_EXERCISE_HISTORY = BASE_HOST + "/ws/fit/v4/exercise/saveexercisehistory";

        /**
         * 分享gps、记步数据
         */
        SHARE_GPS_PEDOMETER = BASE_HOST + "/ws/share/v4/gps";

        // The slim group is rebuilt here in the order it was declared. Each line must carry the
        // same path as its initializer, or the address changes once a reset has run.
        SLIM_SAVE_DAY_TASK = BASE_HOST + "/ws/fit/v4/slim/saveuserdaytask";
        SLIM_SAVE_SCHEMA_STAGE = BASE_HOST + "/ws/fit/v4/slim/saveschemastage";
        SLIM_UPDATE_STAGE_DAY = BASE_HOST + "/ws/fit/v4/slim/updatestageday";
        SLIM_UPDATE_MSTAGE_TIME = BASE_HOST + "/ws/fit/v4/slim/updatemstagetime";
        SLIM_SAVE_WEIGHT_HISTORY = BASE_HOST + "/ws/fit/v4/slim/saveweighthistory";
        // Recipe history stays under the slim path, separate from the /ws/fit/v45/recipes diet
        // entries below.
        SLIM_SAVE_RECIPE_HISTORY = BASE_HOST + "/ws/fit/v4/slim/saverecipehistory";
        SLIM_GET_TASK_REWARD = BASE_HOST + "/ws/fit/v4/slim/gettaskreward";
        SLIM_KEEP_ON_THIN = BASE_HOST + "/ws/fit/v4/slim/keeponthin";
        SLIM_GET_POPUP_INFO = BASE_HOST + "/ws/fit/v4/slim/getpopupinfo";
        SLIM_MILESTONE = BASE_HOST + "/ws/fit/v4/slim/milestone";
        // The last slim entry. The diet group follows.
        SLIM_TARGET_MILESTONE = BASE_HOST + "/ws/fit/v4/slim/targetmilestone";

        // The diet entries are rebuilt in declaration order. The food search line below keeps its
        // /diet/foodcategory path, without the /ws prefix.
        DIET_GET_PLAN_LIST = BASE_HOST + "/ws/fit/v45/recipes/getrecipeslist";
        // Takes the search name and paging through the request, not through this string.
        DIET_FOOD_SEARCH_LIST = BASE_HOST + "/diet/foodcategory/dietsearchlist";
        DIET_GET_INFO = BASE_HOST + "/ws/fit/v45/recipes/getrecipesinfo";
        DIET_GET_AREAS = BASE_HOST + "/ws/fit/v45/recipes/getareas";
        DIET_SUBSCRIBE = BASE_HOST + "/ws/fit/v45/recipes/subscribe";
        DIET_UNSUBSCRIBE = BASE_HOST + "/ws/fit/v45/recipes/unsubscribe";
        DIET_UPDATE_START_TIME = BASE_HOST + "/ws/fit/v45/recipes/updatestarttime";
        DIET_UPDATE_AREA = BASE_HOST + "/ws/fit/v45/recipes/updatearea";
        // Still joined to the refreshed BASE_HOST, but under /ws/fit/v6/feed, outside the recipes
        // path.
        DIET_RECORD_ONLY = BASE_HOST + "/ws/fit/v6/feed/dietrecordonly";
        // The delete endpoint under /gam/v6 is rebuilt from the same new host as its neighbours.
        DIET_RECORD_DELETE = BASE_HOST + "/gam/v6/dietrecord/delete";

        // The three share addresses are rebuilt together under /ws/share/v4.
        SHARE_TASK_COMPLETE = BASE_HOST + "/ws/share/v4/task";
        SHARE_SHOW_PHOTO = BASE_HOST + "/ws/share/v4/showphoto";
        SHARE_SPORT_COMPLETE = BASE_HOST + "/ws/share/v4/sport";

        // The training group is rebuilt with the same paths as its initializers, including the
        // delete entry whose field name starts with GET.
        V4_5_GET_TRAININGINFO_ADD = BASE_HOST + "/ws/fit/v45/training/addtraininginfo";
        V4_5_GET_TRAININGINFO_DELETE = BASE_HOST + "/ws/fit/v45/training/deletetraininginfo";
        V4_5_GET_TRAINING_INFO = BASE_HOST + "/ws/fit/v45/training/gettraininginfo";
        V4_5_GET_TRAINING_LIST = BASE_HOST + "/ws/fit/v45/training/gettraininglist";
        V4_5_FINISHTRAINING = BASE_HOST + "/ws/fit/v45/training/finishtraining";
        V4_5_FINISHTASK = BASE_HOST + "/ws/fit/v45/training/finishtask";
        V4_5_GET_SPORT_USER = BASE_HOST + "/ws/fit/v45/training/getsportuser";
        // The v53 device-list entry is rebuilt alongside the v45 training group.
        V5_3_1_GET_SPORT_DEVICE_LIST = BASE_HOST + "/ws/fit/v53/training/getsportdevicelist";

        /**
         * 获取验证码
         */
        V4_SEND_CODE = BASE_HOST + "/wsbyte/fit/v4/sms/validatorcode";

        /**
         * 获取验证码校验信息
         */
        V4_GET_APTCHA = BASE_HOST + "/wsbyte/aptcha";
        /**
         * 获取手环最新升级信息
         */
        V4_GET_DEVICE_UPDATE_INFO = BASE_HOST + "/ws/fit/bracelet/getupdateinfo";

        /**
         * 分享动态接口
         */
        V4_3_GET_FEED_PIC = BASE_HOST + "/ws/fit/v4_3/feed/getfeedpic";
        // Rebuilds the per-user feed address from the refreshed host. Its description is the one
        // on the field declaration.
        V4_3_GET_FEED_BY_USER = BASE_HOST + "/ws/fit/v4_3/feed/getfeedbyuser";

        /**
         * 取消点赞接口
         */
        V4_3_REMOVE_PRAISE = BASE_HOST + "/ws/fit/v4_3/feed/removepraise";
        /**
         * 添加点赞接口
         */
        V4_3_ADD_FEED_PRAISE = BASE_HOST + "/ws/fit/v4_3/feed/praise";
        /**
         * 获取点赞用户接口
         */
        V4_3_GET_PRAISE_USER = BASE_HOST + "/ws/fit/v4_3/feed/getpraiseusers";

        /**
         * 获取个人空间信息接口
         */
        V4_3_GET_PERSONAL_SPACE_INFO = BASE_HOST + "/ws/fit/v4_3/user/getpersonalspaceinfo";

        /**
         * 分享圈子
         */
        V4_3_SHARE_GROPU = BASE_HOST + "/ws/share/v4/group";

        /**
         * 删除动态
         */
        V4_3_REMOVE_FEED = BASE_HOST + "/ws/fit/v4_3/feed/removefeed";

        /**
         * 修改动态的时间接口
         */
        V4_3_UPDATE_FEED = BASE_HOST + "/ws/fit/v4_3/feed/updateispublic";

        // Keeps the v4_3 feed path and the removenoteitem segment used in the initializer.
        V4_4_2_REMOVE_COMMENT = BASE_HOST + "/ws/fit/v4_3/feed/removenoteitem";

        /**
         * 获取app list
         */
        V4_3_2_GET_APP_WALL = BASE_HOST + "/ws/fit/v4_3/wall/getappwall";
        /**
         * 下载的iconPV统计
         */
        V4_3_2_DOWNLOAD_PV = BASE_HOST + "/ws/fit/v4_3/wall/downloadpv";

        /**
         * 关注用户的动态，参数同获取个人动态类似
         */
        V4_4_0_GET_FOLLOWOR_FEEDS = BASE_HOST + "/ws/fit/v4_3/feed/getfeedbyfollow";

        /**
         * 获取标签信息
         */
        V4_4_0_GET_LABLE_INFO = BASE_HOST + "/ws/fit/v44/community/getlabelinfo";

        /**
         * 获取标签下的最热主题
         */
        V4_4_0_GET_LABLE_NOTE = BASE_HOST + "/ws/fit/v44/community/getlabelnote";

        /**
         * 获取标签下的全部主题
         */
        V4_4_0_GET_LABLE_NOTE_ALL = BASE_HOST + "/ws/fit/v44/community/getlabelnoteall";

        /**
         * 获取未读的消息数量
         */
        V4_4_GET_UNLOAD_MSG_COUNT = BASE_HOST + "/ws/fit/v44/newforum/getunloadmsgcount";

        /**
         * 根据type获取系统消息
         */
        V4_4_GET_MSG_BY_TYPE = BASE_HOST + "/ws/fit/v44/newforum/getmsgbytype";

        /**
         * 获取misfit跳转url
         */
        V5_1_MISFIT_REDIRECT_URI = BASE_HOST + "/ws/fit/v50/misfit/misfitcallback";

        /**
         * 获取编辑推荐的历史接口
         */
        V5_1_EDITOR_RECOMMEND_HISTORY = BASE_HOST + "/ws/fit/v4_3/feed/getrecommendbytype";

        /**
         * 获取自动回复列表
         */
        V5_3_GET_AUTO_REPLY_LIST = BASE_HOST + "/ws/fit/v44/newforum/getautoreplylist";

        /**
         * 保存自定义回复
         */
        V5_3_POST_SAVE_CUSTOM_REPLY = BASE_HOST + "/ws/fit/v44/newforum/savepersonalautoreply";

        /**
         * 获取上次的自动回复列表
         */
        V5_3_GET_LAST_AUTO_REPLY_CONTENT = BASE_HOST + "/ws/fit/v44/newforum/getreplycontent";
        /**
         * 获取更多他人达
         */
        V5_3_0_GET_MORE_TARENT = BASE_HOST + "/ws/fit/v53/square/getmoretarentouser";
        /**
         * 动态标签
         */
        V5_3_0_GET_LABELALL = BASE_HOST + "/ws/fit/v53/square/labelselectlist";
        /**
         * 全部主题
         */
        V5_3_0_GET_ALL_THEME = BASE_HOST + "/ws/fit/v53/square/getalltheme";
        /**
         * 订阅主题
         */
        V5_3_0_SUBSCRIBE_THEME = BASE_HOST + "/ws/fit/v53/square/subscribetheme";
        /**
         * 主题动态
         */
        V5_3_0_GET_THEME_FEED = BASE_HOST + "/ws/fit/v53/square/themefitnote";
        /**
         * 话题列表
         */
        TOPIC_GET_TOPICS = BASE_HOST + "/ws/fit/newforum/topic/v3/gettopics";
        /**
         * 按关键字查询话题
         */
        TOPIC_GET_TOPIC_BY_KEY = BASE_HOST + "/ws/fit/newforum/topic/gettopicbykey";
        /**
         * 话题及评论
         */
        TOPIC_GET_TOPIC_AND_COMMENT = BASE_HOST + "/ws/fit/newforum/topic/gettopicandcommbykey";
        /**
         * 话题评论列表
         */
        TOPIC_GET_TOPIC_POSTS = BASE_HOST + "/ws/fit/newforum/topic/gettopicposts";
        /**
         * 收藏话题
         */
        TOPIC_COLLECT_TOPIC = BASE_HOST + "/ws/fit/newforum/topic/collecttopic";
        /**
         * 分享话题
         */
        TOPIC_SHARE_TOPIC = BASE_HOST + "/ws/fit/newforum/topic/sharetopictonet";
        /**
         * 取消收藏话题
         */
        TOPIC_DEL_TOPIC_FAVORITE = BASE_HOST + "/ws/fit/newforum/topic/deltopicfavorite";
        /**
         * 话题小组
         */
        TOPIC_GET_TOPIC_GROUP = BASE_HOST + "/ws/fit/newforum/topic/gettopicgroup";
        /**
         * 热门话题
         */
        V4_3_GET_HOTSPOT_LIST = BASE_HOST + "/ws/fit/v4_3/topic/gethotspotlist";
        /**
         * 全部话题标签
         */
        V4_4_0_GET_LABLE_ALL = BASE_HOST + "/ws/fit/v44/community/getlabelall";
        /**
         * 最新动态
         */
        V4_3_GET_FEED = BASE_HOST + "/ws/fit/v4_3/feed/getfeed";
        /**
         * 推荐达人
         */
        V4_4_0_GET_TARENTO_LIST = BASE_HOST + "/ws/fit/v44/community/gettarentolist";
        /**
         * 添加feed到广场
         */
        V5_3_0_ADDFEED = BASE_HOST + "/ws/fit/v4_3/feed/publishfeed";
        /**
         * 举报接口
         */
        V5_3_0_SAVEREPORT = BASE_HOST + "/ws/fit/v53/report/savereport";
        /**
         * 求助接口
         */
        V5_3_1__HELPER = BASE_H5_HOST + "/qingmall/6/help.html";

        /**
         * 添加广场点赞、评论接口
         */
        V5_3_2_ADD_FEED_COMMENT_PRAISE = BASE_HOST + "/ws/fit/v53/square/praisecomment";

        /**
         * 获取获取更多成功案例类型列表
         */
        V5_3_2_GET_CAMP_SUCCESSFUL_CASE_TYPE_LIST = BASE_HOST + "/ws/fit/v53/feed/getrecommendcasetype";

        /**
         * 保存轨迹记录
         */
        V5_3_2_ADD_GPS_TRACK_RECORD = BASE_HOST + "/ws/fit/v53/run/add";

        /**
         * 获取轨迹信息
         */
        V5_3_2_GET_GPS_TRACK_INFO = BASE_HOST + "/ws/fit/v53/run/getinfo";
        /**
         * 我的个人的轨迹记录
         */
        V5_3_2_GET_GPS_TRACK_RECORD = BASE_HOST + "/ws/fit/v53/run/getpage";

        /**
         * 获取已收藏的feed
         */
        V5_3_4_GET_COLLECTED_FEED = BASE_HOST + "/ws/fit/v53/favorites/getpage";

        //获取兑换金额列表
        M7_GET_RECEIVE_AMOUNT_LIST = BASE_HOST + "/task/v2/challenge/getreceivelist";
        //获取奖金明细
        M7_GET_BONUS_DETAIL = BASE_HOST + "/task/v2/user/getuserdetailedlist";
        //获取达人挑战列表
        M7_GET_USER_CHALLENG_LIST = BASE_HOST + "/task/v2/challenge/getuserchallengerlist";
        //达人挑战图片列表
        M7_GET_USER_CHALLENG_PIC_LIST = BASE_HOST + "/task/v2/challenge/getuserchallengerpiclist";
        //兑换成功后的收益列表显示
        M7_GET_RECEIVE_PROFIT_AMOUNT = BASE_HOST + "/task/v2/challenge/receiveprofitamount";
        //获取我的挑战列表
        M7_GET_MY_CHALLENG_LIST = BASE_HOST + "/task/v2/user/getmychallengelist";
        //获取当前排名以及达人挑战图片
        M7_GET_MY_CHALLENG_CURRENT = BASE_HOST + "/task/v2/user/getcurrchallenge";
        //提交绑定的手机号码
        M7_GET_BIND_PHONE = BASE_HOST + "/task/v2/user/bindingphone";
        //提交获取验证码之前提交的信息
        M7_GET_SMS_CODE = BASE_HOST + "/task/v2/system/getsmscode";
        //绑定微信
        M7_GET_BIND_WEIXIN = BASE_HOST + "/task/v2/user/bindingweixin";
        //获取兑换香烟的订单信息
        M7_GET_PAY_ORDER_INFO = BASE_HOST + "/task/v2/pay/getpayorderinfo";
        //兑换香烟
        M7_BUY_ITEMS = BASE_HOST + "/task/v2/pay/buyitem";
        //兑换之后的居计数
        M7_UPDATE_ORDER_STATUS = BASE_HOST + "/task/v2/pay/updateorderstatus";
        //达人挑战详情，兑换提交信息
        M7_RECEIVEAMOUNT = BASE_HOST + "/task/v2/challenge/receiveamount";

        /**
         * 扫描二维码登陆
         */
        V5_4_2_SCAN_QR_CODE_LOGIN = BASE_HOST + "/ws/tv/v1/login/qrcodelogin";


        //------------------------------H5相关接口----------------------------------------
        /**
         * 美商城相关URL
         */
        QMALL_CAMP_INDEX_V5_3_4 = BASE_H5_HOST + "/qingmall/6/index.html";

        /**
         * 获取购物车商品
         */
        QMALL_SHOPPING_GET_CART_LIST = BASE_HOST + "/mall/v1/shoppingcart/getcart";
        // The cart recommendation list uses /mall/v7, while the cart itself stays under /mall/v1.
        QMALL_SHOPPING_GET_CART_RECOMMEND_LIST = BASE_HOST + "/mall/v7/recommend/getcartpagerecommend";
        // The pay page recommendation list is rebuilt with the same /mall/v7 prefix as the cart
        // recommendation list.
        QMALL_SHOPPING_GET_PAY_RECOMMEND_LIST = BASE_HOST + "/mall/v7/recommend/getpaypagerecommend";
        /**
         * 更新购物车商品
         */
        QMALL_SHOPPING_SAVE_CART_LIST = BASE_HOST + "/mall/v1/shoppingcart/savecart";
        /**
         * 美商城兑换商品获取订单信息
         */
        QMALL_GET_SHOPPING_PAY_ORDER_INFO = BASE_HOST + "/mall/v1/pay/getprevieworderinfo";
        /**
         * 美商城兑换商品购买
         */
        QMALL_GET_SHOPPING_BUY_ITEMS = BASE_HOST + "/mall/v1/pay/buyitems";
        /**
         * 再次支付美商城订单
         */
        QMALL_GET_SHOP_ORDER_REPAYMENT = BASE_HOST + "/mall/v1/pay/repayment";
        /**
         * 获取美商城订单
         */
        QMALL_GET_SHOP_ORDER_LIST = BASE_HOST + "/mall/v1/pay/getorderlistv2";
        /**
         * 获取美商城订单详情
         */
        QMALL_GET_SHOP_ORDER_DETAIL = BASE_HOST + "/mall/v1/pay/getorderinfov2";
        /**
         * 新增美商城配送地址
         */
        QMALL_GET_SHOP_UPDATE_ADDRESS = BASE_HOST+"/qm/customer/updateaddress";
        /**
         * 获取美商城配送地址
         */
        QMALL_GET_SHOP_LOAD_ADDRESS = BASE_HOST+"/qm/customer/getaddress";
        // Order closing is rebuilt under /mall/v1/pay. The data input form that follows is the
        // only rebuilt entry on QMALL_H5_D28_V6_HOST, so it depends on the branch near the top of
        // this method having run first.
        QMALL_GET_SHOP_CLOSE_ORDER = BASE_HOST+"/mall/v1/pay/closeorder";
        /**
         * 美商城旧版
         */
        QMALL_INDEX = BASE_H5_HOST + "/qingmall/6/index.html";
        //数据录入表单


        QMALL_DATA_INPUT_FORM = QMALL_H5_D28_V6_HOST + "/fitness_data.html";
        //健康手册
        QMALL_HANDBOOK = BASE_H5_HOST + "/qingmall/6/handbook.html";
        //评价课程
        QMALL_EVALUATE_COURSE = BASE_HOST + "/qm/evaluate/getevaluateitem";
        //获取营期支付费用
        QMALL_GET_PAY_ORDER_INFO = BASE_HOST + "/qm/pay/getpayorderinfo";
        //购买营期
        QMALL_BUY_CAMP = BASE_HOST + "/qm/pay/buycamp";
        //(提交具体的支付金额以及定单号提交之后，返回优惠券)
        QMALL_UPDATE_ORDER_STATUS = BASE_HOST + "/qm/pay/updateorderstatus";
        //获取我的营列表
        QMALL_GET_CAMP_LIST = BASE_HOST + "/qm/customer/camplist";
        // Rebuilt after the camp list, with the same /qm/customer path as its initializer.
        QMALL_GET_CAMP_LIST_BY_USER = BASE_HOST + "/qm/customer/getcampbyuser";

        // The ranking list joins the refreshed BASE_HOST, and its description again follows the
        // statement.
        QMALL_GET_PK_RANK_LIST = BASE_HOST + "/qm/customer/pkranklist";  //千人PK排行榜
        //获取课程列表及课程列表
        QMALL_GET_COURSE_LIST = BASE_HOST + "/qm/course/getcourselist";
        //获取教练课程详情
        QMALL_GET_COACH_COURSE_INFO = BASE_HOST + "/qm/course/getcoachcourseinfo";
        //预约课程
        QMALL_GET_SUBSCRIBE_COURSE = BASE_HOST + "/qm/course/subscribecourse";
        //获取课程详情
        QMALL_GET_COURSE_INFO = BASE_HOST + "/qm/course/getcourseinfo";
        //取消预约课程
        QMALL_GET_CANCLE_COURSE = BASE_HOST + "/qm/course/cancelcourse";
        //获取教练报告列表
        QMALL_GET_REPORT_LIST = BASE_HOST + "/qm/coachreport/getreportlist";
        //获取教练报告情况
        QMALL_GET_REPORT_INFO = BASE_HOST + "/qm/coachreport/getcoachreport";

        //获取用户挑战券
        QMALL_GET_COUPONSLIST = BASE_HOST + "/qm/customer/couponslist";
        //获取用户挑战券--by type
        QMALL_GET_COUPONSLIST_BY_TYPE = BASE_HOST + "/qm/coupons/mycouponsbytype";
        //兑换挑战券
        QMALL_EXCHANGE_COUPONSLIST = BASE_HOST + "/qm/customer/redeemcoupon";
        //获取营期订单列表
        QMALL_GET_ORDER_LIST = BASE_HOST + "/qm/pay/getorderlist";
        //获取营期订单详情
        QMALL_GET_ORDER_INFO = BASE_HOST + "/qm/pay/getorderinfo";
        //保存订单的评价内容
        QMALL_SAVE_ORDER_EVALUATE = BASE_HOST + "/qm/evaluate/saveorderevaluate";
        //根据订单号查询订单是否有评价内容
        QMALL_GET_EVALUATE_BY_ORDERNO = BASE_HOST + "/qm/evaluate/getevaluatebyorderno";
        //获取收益列表
        QMALL_GET_PROFIT_LIST = BASE_HOST + "/qm/customer/profitlist";
        //获取兑换码
        QMALL_GET_EXCHANGE_CODE = BASE_HOST + "/qm/coupons/getexchangecode";
        //设置头像的照片
        QMALL_POST_SET_CUSTOMEREXTPIC = BASE_HOST + "/qm/customer/setcustomerextpic";
        //是否领取优惠券
        GET_GENERATE_COUPONS = BASE_HOST + "/qm/customer/generatecoupons";
        //社区公约
        V6_CPMMUNITY_NORMS = BASE_H5_HOST + "/qingmall/6/community_norms.html";
        //商品详情URL
        QM_GOODS_DETAIL_URL = BASE_H5_HOST + "/qingmall/6/good_detail.html";
        //饮食--食物库url
        DIET_MENU_LIBRARY = BASE_H5_HOST + "/diet-menu/v6/views/library.html";
    }

}

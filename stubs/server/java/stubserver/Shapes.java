/*
 * Stand-in for the app's own server (not the real server): the answer shape of each path the app's
 * Retrofit interfaces declare (StCoreResponse<List<..>> reads a JSON array, StCoreResponse<String> a
 * string; any other type an object), listed from those interfaces. Reads answers the numbers.
 */
package stubserver;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class Shapes {
    static final Set<String> LIST = set("/ad/v6/banner/list /diet/food/gethotrecommendfitfoods /diet/foodcategory/dietsearchlist "
            + "/diet/foodcategory/getreducedfatmenulist /diet/foodcategory/getuserlikefoodlist "
            + "/diet/menu/getfoodlistoftop500clickrate /diet/menu/getuserdietmenulist "
            + "/diet/plan/switchone /gam/v6/favorites/list /gam/v6/user/suggestuser "
            + "/gam/v7/bodydata/getbodydatabytype /plan/v1/scheme/actionexplain /plan/v1/scheme/list "
            + "/plan/v1/scheme/moreproscheme /plan/v1/scheme/mylist /plan/v1/scheme/recbarrage "
            + "/qc/v2/activity/getuserallactivity /search/v1/main/hotname "
            + "/sytactivities/api/open/yuezhi/home /sytactivities/api/yuechi/history "
            + "/task/v7/course/mylist /task/v7/courselib/gettopsearch /ws/fit/newforum/follow/getfans "
            + "/ws/fit/newforum/follow/getfollowusers /ws/fit/newforum/note/getcommbyid "
            + "/ws/fit/newforum/note/getitemlistbyid /ws/fit/newforum/partner/findinvitation "
            + "/ws/fit/newforum/partner/getherocomm /ws/fit/newforum/partner/getherolist "
            + "/ws/fit/steelyard/gethistory /ws/fit/user/newgetuserlistbycond "
            + "/ws/fit/v44/community/getlabelall /ws/fit/v44/community/getlabelnote "
            + "/ws/fit/v44/community/getlabelnoteall /ws/fit/v44/community/gettarentolist "
            + "/ws/fit/v4_3/feed/getfeed /ws/fit/v4_3/feed/getfeedbyuser /ws/fit/v4_3/feed/getfeedvideo "
            + "/ws/fit/v4_3/feed/getfeedvideobyuser /ws/fit/v4_3/feed/getfriendsfeed "
            + "/ws/fit/v4_3/feed/getpraiseusers /ws/fit/v4_3/feed/getrecommendbytype "
            + "/ws/fit/v53/square/getmoretarentouser /ws/fit/v53/square/getslimmingnotelist "
            + "/ws/fit/v53/square/themefitnote /ws/fit/v65/acceleratedser/getacceleratedserlist "
            + "/ws/fit/v7/dataprofile/diet/dietdetail /ws/mall/shop/getallprosortinfo "
            + "/ws/mall/shop/gettabinfo /ws/mall/shop/malldesigntabitems "
            + "/ws/mall/v3/productevaluation/getevaluationbyorderno /ws/mall/v7/area/getareas "
            + "/ws/qm/customer/getcustomeraddresslist /ws/qm/pay/getdietorderlist "
            + "/ws/qm/v7/exercise/getaerobictrainningitems /ws/task/v7/plansubject/getplansubjectlist "
            + "/ws/task/v7/search/sport /wxnew /search/v1/main/search /csh/v1/question/list "
            + "/ws/fit/newforum/topic/gettopicsbyauthorid /ws/fit/newforum/topic/gettopicfavorite /ws/fit/v4_3/feed/getfeedpic "
            + "/ws/fit/newforum/topic/v3/gettopics "
            + "/ws/fit/result/v3_5/getsportsprojectv3 /ws/fit/goldcenter/getorders /ws/fit/mall/getkeep/v32 "
            + "/ws/fit/v45/recipes/getareas /ws/fit/v53/feed/getrecommendcasetype /ws/fit/v53/square/getalltheme /ws/fit/v45/training/getsportuser "
            + "/ws/fit/newsport/sportlog/getcaloriebydate /ws/fit/newsport/sportlog/getcaloriebyyear "
            // the older screens' parsers of a list (PKRankListDto, FriendRandingListDto, UserBodyFatDataListDto,
            // CourseListDto, TopicsDto, TopicAdvertsDto, the note and topic post lists, the old messages, the app wall)
            + "/ws/fit/result/getrandbyfollow /ws/fit/result/v3/getrand /ws/fit/newsport/sportlog/getrankingoffriend "
            + "/ws/fit/steelyard/getuserbodyfatdata /ws/fit/course/v3/bykeyname /ws/fit/course/bycondition "
            + "/ws/fit/newforum/topic/gettopicbykey /ws/fit/newforum/topic/gettopicsbycon /ws/fit/newforum/topic/gettopicposts "
            + "/ws/fit/newforum/topic/gettopictitle /ws/fit/newforum/note/getnote /ws/fit/newforum/note/getnotebyfollow "
            + "/ws/fit/newforum/note/getnotebyuserid /ws/fit/newforum/message/getmsgbytype /ws/fit/v4_3/wall/getappwall");

    static final Set<String> TEXT = set("/diet/menu/deleteuserdiet /gam/v6/dietrecord/delete /gam/v6/favorites/create "
            + "/gam/v6/scheme/comment/create /gam/v6/scheme/comment/delete /gam/v7/bodydata/savedata "
            + "/plan/v1/dialogue/subschemedata /plan/v1/experience/start "
            + "/plan/v1/lottery/lotterypublishfeed /plan/v1/lottery/sendmilestone "
            + "/plan/v1/scheme/finishchallenge /plan/v1/scheme/recoverchallenge /plan/v1/scheme/setevent "
            + "/plan/v1/scheme/skipsubrec /plan/v1/scheme/startchallenge /plan/v1/scheme/sub "
            + "/plan/v1/scheme/subrec /plan/v1/scheme/unsubscribe /push/v1/log/arrivalrate "
            + "/push/v1/log/clickrate /search/v1/main/defaultname /search/v1/main/sportdefaultkey "
            + "/task/v7/course/sub /task/v7/course/submitfeedback /task/v7/course/unsubscribe "
            + "/ws/fit/bodyrecord/deletephoto /ws/fit/bodyrecord/savecontrastphoto "
            + "/ws/fit/device/removedevice /ws/fit/newforum/follow/removefollow "
            + "/ws/fit/newforum/partner/confirmpartner /ws/fit/newforum/partner/invitepartner "
            + "/ws/fit/newforum/partner/removeapply /ws/fit/newforum/partner/saveherocomm "
            + "/ws/fit/newforum/partner/updateinvitation /ws/fit/steelyard/delbodyfatdata "
            + "/ws/fit/v4/user/bindingaccount /ws/fit/v4/user/resetpwd /ws/fit/v4/user/unbindingaccount "
            + "/ws/fit/v4/user/updateuserinfo "
            + "/ws/fit/v6/dataprofile/targetweightupdate /ws/fit/v6/feed/dietrecordonly "
            + "/ws/fit/v6/user/reauthorizewechat /ws/fit/v7/dataprofile/weightinit "
            + "/ws/mall/shop/updateuserviewpopupmodule /ws/mall/v1/pay/confirmorder "
            + "/ws/mall/v3/productevaluation/saveevaluation /ws/qm/customer/defaultcustomeraddress "
            + "/ws/qm/customer/deletecustomeraddress /ws/qm/customer/savecustomeraddress "
            + "/ws/task/v7/userplan/generateplan /ws/task/v7/userplan/retrainstage "
            + "/ws/task/v7/userplan/unlockstage /wsbyte/fit/v4/sms/validatorcode "
            + "/wsbyte/fit/v4/sms/validatorcodetpl2 /plan/v1/scheme/startscheme /ws/fit/v7/user/updateremindhint "
            + "/ws/fit/v7/common/recorduploadinfo");

    /** Reads whose name holds "list" or "page" but whose interface (or parser: profitlist's first page) reads an object. */
    static final Set<String> OBJECT = set("/push/v1/system/getpushinfolist /ws/fit/newforum/partner/panerapplylist /qm/customer/profitlist "
            + "/diet/foodcategory/getuserfoodlistindex /ws/task/v7/userplan/getrecommendplanlist /gam/v6/scheme/comment/list "
            + "/plan/v1/home/page /ws/fit/bodyrecord/findphotolistbyuserid /csh/v1/center/getmain /ws/fit/v44/newforum/getautoreplylist");

    /** Paged objects whose later pages the app reads as the bare list (profitlist). */
    static final Set<String> LATER_LIST = set("/qm/customer/profitlist");

    /** Reads the app takes as the bare body, without the {head, data} envelope (besides /sytactivities/ and /sytyou/). */
    static final Set<String> BARE = set("/csh/v1/center/getmain /csh/v1/question/list /qm/express/getexpressinfo");

    /**
     * Reads named like lists whose parser reads an object that holds the list under this name (the older coach
     * screens: the coach list, a coach's reviews and the times to book; a training plan's day and its courses;
     * the medal wall); without a data file that list is empty.
     */
    static final Map<String, String> LIST_INSIDE = map("/ws/fit/coach/getcoachlist coachListDto "
            + "/ws/fit/coach/getevaluatelist evaluateList /ws/fit/coach/getcourselist courseInfoDto "
            + "/ws/task/v7/userplan/getuserplandetail courseDtos /sytactivities/api/challenge/medals challengeMedalDTOS");

    private static Map<String, String> map(String pairs) {
        Map<String, String> map = new HashMap<>();
        String[] words = pairs.split(" ");
        for (int i = 0; i < words.length; i += 2) {
            map.put(words[i], words[i + 1]);
        }
        return map;
    }

    private static Set<String> set(String paths) {
        return new HashSet<>(Arrays.asList(paths.split(" ")));
    }

    private Shapes() {
    }
}

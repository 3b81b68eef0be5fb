/*
 * Builds the full HTTP endpoint addresses the app uses, each a public static string made by
 * appending a relative API path to one shared base address. The base comes from the "baseurl"
 * system property, or a fixed default, when the class is first initialized. Every other field is
 * derived from it at that same moment. Callers read the fields directly, and nothing here sends
 * requests. Several fields hold identical strings, so editing one path leaves its twins unchanged.
 */
package com.example.educationalpower.untlis;

public class Baseurl {
    public static String url = System.getProperty("baseurl", "http://api.example/");
    /**
     * Static fields initialize top to bottom, so every derived field must stay below url; a
     * qualified Baseurl.url read from above it would still be null and yield "nullapi/login". No
     * field is final, so any class can overwrite a single endpoint.
     */
    public static String login = url + "api/login";
    /**
     * Holds the user logout path; tuichulogin further down points at a different path,
     * api/login/out.
     */
    public static String codezhu = url + "api/user/logout";
    public static String code = url + "api/verify_code";
    public static String sign = url + "api/parent/sign";
    public static String perfect = url + "api/perfect_config";
    public static String isuser = url + "api/user/audit";
    /**
     * Same string as banji; both resolve to api/garden/list.
     */
    public static String gardenlist = url + "api/garden/list";
    public static String setmsg = url + "api/user/setuserinfo";
    public static String upimg = url + "api/upload/image";
    public static String home = url + "api/index";
    public static String getPinglun = url + "api/class/dynamics";
    /**
     * punchlist, pubchdeslist and punch all sit under api/perfect/punch, while jiapunchlist is
     * under api/perfect/user instead.
     */
    public static String punchlist = url + "api/perfect/punch/diary";//打卡分享日志
    public static String jiapunchlist = url + "api/perfect/user/punch";//打卡班级记录
    public static String zanlist = url + "api/garden/reflect/likeLst";//点赞列表
    public static String pubchdeslist = url + "api/perfect/punch/list";//打卡日志课程列表
    /**
     * Identical to liveBannerlist, so both read the same article list path.
     */
    public static String articlelist = url + "api/article/list";//文章列表
    public static String banner = url + "api/banner/details";//banner详情
    public static String articledes = url + "api/article/detail";//文章详情
    public static String getclass = url + "api/course/poster";//课程海报
    public static String submitfrom = url + "api/course/form";//提交表单
    public static String courselist = url + "api/course/recommend";//推荐列表
    public static String currculm = url + "api/user/collect";//收藏
    public static String shifougoumai = url + "api/user/isbuy";//是否购买
    public static String feedlist = url + "api/user/feedback/list";//反馈列表
    /**
     * Same path as details near the end of the class, api/parent/message/details.
     */
    public static String feeddes = url + "api/parent/message/details";//反馈详情
    public static String classdes = url + "api/course/introduce";//课程介绍
    public static String classdesteo = url + "api/parent/detail";//课程日期
    public static String gongyides = url + "api/public/detail";//公益课程详情
    public static String Baseclassdes = url + "api/column/detail";//基础课程详情
    public static String fufeiclassdesteo = url + "api/charge/detail";//付费课程日期
    public static String jidides = url + "api/team/detail";//集迪课程日期
    public static String zhibolist = url + "api/live/courses";//直播课程目录
    public static String recordlist = url + "api/parent/record";//课程记录
    public static String jidilistdes = url + "api/cate/course/list";//集迪课程详情列表
    public static String calssded = url + "api/course/detail";//班级详情
    public static String issigin = url + "api/course/isform";//是否展示课程报名注册
    public static String is_join = url + "api/group/is_join";//群主是否入群
    public static String pinglun = url + "api/course/comment";//评论
    public static String reflectpinglun = url + "api/garden/reflect/comment";//全园反思评论
    public static String addRemark = url + "api/garden/behavior/addRemark";
    /**
     * Same string as detaild further down.
     */
    public static String detail = url + "api/garden/reflect/detail";//全园反思评论详情
    public static String pinlunlist = url + "api/class/dynamics/list";//评论列表
    public static String sead = url + "api/class/dynamics/comment";//评论
    public static String gift = url + "api/gift/list";//礼物
    public static String gagift = url + "api/course/give";//赠送礼物
    public static String pinglunlise = url + "api/comment/list";//评论列表
    /**
     * Parallel to behaviorcommentLst: the same final segment under garden/reflect rather than
     * garden/behavior.
     */
    public static String commentLst = url +"api/garden/reflect/commentLst";//评论列表
    public static String behaviorcommentLst = url +"api/garden/behavior/commentLst";//行为评论列表
    public static String dianzan = url + "api/comment/like";//全园反思评论列表点赞
    public static String dianzan1 = url + "api/class/dynamics/like";//班级动态评论列表点赞
    public static String delectdianzan = url + "api/user/dynamics/del";//删除新的动态
    /**
     * orderlist and orderdes hold the same list path; the order detail path is in getOrderdes.
     */
    public static String orderlist = url + "api/order/list";//订单列表
    public static String orderdes = url + "api/order/list";//订单详情
    public static String me = url + "api/system/info";//系统
    public static String news = url + "api/public/detail/new";//公益课程最新表单
    public static String denew = url + "api/parent/detail/new";//付费，基础课程最新表单
    public static String liveBanner = url + "api/parent/liveBanner";//直播banner
    public static String liveBannerlist = url + "api/article/list";//直播滚屏
    public static String popup = url + "api/banner/popups";//弹窗
    public static String consult = url + "api/system/consult";//系统注册
    public static String feedback = url + "api/user/feedback";//反馈
    /**
     * Same path as up_publish further down.
     */
    public static String publish = url + "api/class/dynamic/publish";//发布
    public static String getOrderdes = url + "api/order/detail";//订单详情
    public static String getSetmsg = url + "api/system/inform";//系统消息
    public static String currme = url + "api/user/collect/course/list";//我的收藏
    public static String mine = url + "api/userinfo";//用户信息
    public static String parentIndex = url + "api/parent/Index";//首页

    public static String count = url + "api/cate/count";//集迪课程详情数量

    public static String yuanqu = url + "api/garden/detail/";//园区详情
    public static String yuau = url + "api/garden/index/detail";//提交园区数据
    /**
     * Also ends with a slash, like yuanqu.
     */
    public static String noread = url + "api/system/inform/noread/";//园区未读
    public static String banji = url + "api/garden/list";//园区
    public static String banjilist = url + "api/class/list";//班级
    public static String quxiaodel = url + "api/user/collect/course/del";//取消收藏
    public static String setmony = url + "api/gold/config";//签到
    public static String setmonylist = url + "api/user/sing";//金币
    public static String mekecheng = url + "api/user/course";//我的课程
    /**
     * Paired with ClassRank below; both share the group/team prefix and differ only in the last
     * segment.
     */
    public static String rank = url + "api/group/team/rank";//班级总排行

    public static String ClassRank = url + "api/group/team/ClassRank";//班级总排行
    public static String info = url + "api/group/team/info";//班级判断


    public static String kecheng = url + "api/course/learn/record";//课程


    public static String kechenglunbo = url + "api/course/banner";//课程

    public static String jialist = url + "api/garden/parents";//会员
    public static String seacherke = url + "api/course/list";//搜索课程
    public static String hotseacherke = url + "api/user/search/hot";//搜索热门课程
    public static String addshop = url + "api/cart/add";
    public static String subaddshopdes = url + "api/order/confirm";//提交选中购物车地址
    public static String payOrder = url + "api/order/create";//订单生成
    public static String invoice = url + "api/order/invoice";//发票生成
    public static String Rechagre = url + "api/user/recharge";//账户充值
    public static String Rechagrepay = url + "api/order/pay";//判断充值订单生成
    public static String quxiaoorder = url + "api/order/del";//取消订单

    /**
     * Distinct from codezhu, which targets api/user/logout.
     */
    public static String tuichulogin = url + "api/login/out";//退出登录


    public static String punch = url + "api/perfect/punch";//打卡列表
    public static String daka = url + "api/user/punchCard";//打卡内容

    public static String learnReload = url + "api/course/form/learnReload";//报名刷新接口
    public static String codeban = url + "api/version";//升级接口
    public static String bindwei = url + "api/user/setWechatUser";//微信
    public static String shouyione = url + "api/user/brokerage/list";//账户提现列表一
    public static String shouyitwo = url + "api/user/withdraw/list";//账户提现列表二
    public static String wechat = url + "api/user/wechatinfo";//提现转微信
    public static String lijitixian = url + "api/user/withdraw";//立即提现
    public static String dongtailist = url + "api/user/dynamics";//我的动态列表
    public static String quiz = url + "api/course/quiz/lst";//测验详情

    public static String getquiz = url + "api/course/quiz";//传入测验内容
    public static String detailgetquiz = url + "api/course/quiz/detail";//获取测验内容详情
    public static String price = url + "api/cate/price";//拼团课程刷新接口
    public static String book = url + "api/course/book";

    public static String coupon = url + "api/order/coupon";//店铺优惠券

    public static String studyTips = url + "api/course/job/submit";//交作业

    public static String entrance = url + "api/course/form/entrance";//行为打赏
    /**
     * Same path as shareform below.
     */
    public static String share = url + "api/course/form/share";//分享

    public static String recordLst = url + "api/course/form/recordLst";//根据班级id查询打赏列表
    public static String past = url + "api/course/job/past";//查看作业列表
    public static String shareform = url + "api/course/form/share";//报名链接分享

    public static String tipsList = url + "api/course/form/tipsList";//获取团报名填写的表单
    /**
     * Same final segment as parentcert below, but under api/user rather than api/parent.
     */
    public static String cert= url + "api/user/cert";

    public static String parentcert= url + "api/parent/cert";
    public static String room= url + "api/course/live/room";//生成机构直播码
    public static String tolive= url + "api/course/tolive";//直播分享
    public static String liveroom= url + "api/garden/live/room";//会员直播码

    public static String garden_home = url + "api/garden/index";//保存园区首页数据
    public static String shop = url + "api/parent/shop";//园区首页数据

    public static String shopexchage = url + "api/parent/put/list";//乐币订单列表

    public static String integral = url + "api/parent/integral";//用户积分

    public static String putintegral = url + "api/parent/shop/put";//乐币提交

    public static  String putaide = url + "api/garden/aide/putaide";//家园互助提交
    public static String putaidelist =url +"api/garden/aide/list";//家园互助列表

    /**
     * From here on the base is named Baseurl.url; inside this class that is the same field as the
     * bare url, so the resulting values are built the same way.
     */
    public static String roll = Baseurl.url + "api/garden/roll";//滚屏标题
    public static String cookbook = Baseurl.url + "api/garden/cookbook";

    public static String dynamics =Baseurl.url + "api/garden/activity/dynamics";//活动分享数据

    public static String home_daynamics = Baseurl.url + "api/garden/dynamics";//滚屏标题
    public static String up_publish = Baseurl.url + "api/class/dynamic/publish";//发送滚屏

    public static String article =Baseurl.url + "api/garden/article/list";//园区百科
    public static String article_des =Baseurl.url + "api/garden/article/detail";//园区百科详情

    public static String attendance =Baseurl.url + "api/garden/attendance/sign";//考勤打卡

    public static String attendancedetail =Baseurl.url + "api/garden/attendance/detail";//考勤

    public static String history_attendance =Baseurl.url + "api/garden/attendance/record";//历史考勤

    public static String garden = Baseurl.url + "api/garden/activity";// 园区活动分享

    /**
     * Starts the api/garden/note group; putNote, editputNote, delputNote and NoteDes share this
     * prefix, so moving the group means editing each field.
     */
    public static String note = Baseurl.url + "api/garden/note/list";// 便签列表

     public static String putNote = Baseurl.url + "api/garden/note/putNote";//便签提示

     public static String editputNote = Baseurl.url + "api/garden/note/edit";// 编辑

    public static String delputNote = Baseurl.url + "api/garden/note/del";//  删除

    public static String NoteDes = Baseurl.url + "api/garden/note/info";// 详情

    public static String teacherslist = Baseurl.url + "api/garden/note/teachers";// 老师列表

    public static String inform = Baseurl.url + "api/garden/inform/list";// 告知列表

    public static String putInform = Baseurl.url + "api/garden/inform/putInform";// 告知提交

    public static String parents = Baseurl.url + "api/garden/dynamics/parents";//  会员征集

    public static String bindKids = Baseurl.url + "api/garden/bindKids";//  绑定孩子

    public static String kidinfo = Baseurl.url + "api/garden/kidinfo";//  宝贝信息

    public static String comment = Baseurl.url + "api/garden/attendance/comment";//  点赞评论

    public static String commentcount = Baseurl.url + "api/garden/attendance/commentcount";//  获取点赞数

    public static String myclock = Baseurl.url + "api/garden/attendance/myclock";

    public static String behavior = Baseurl.url + "api/garden/behavior/lst";//  获取测评列表

    public static  String clockinfo = Baseurl.url +"api/garden/attendance/clockinfo";

    public  static String kidlife = Baseurl.url +"api/garden/kidlife";

    /**
     * inform_comment, commentInfo and record_Lst share the api/garden/inform prefix with inform
     * and putInform above.
     */
    public static String inform_comment = Baseurl.url +"api/garden/inform/comment";//  提交评论

    public  static String commentInfo = Baseurl.url + "api/garden/inform/commentInfo"; // 查看评论

    public  static String popups = Baseurl.url + "api/garden/popups";//  获取弹窗

    public static String record_Lst = Baseurl.url+"api/garden/inform/recordLst";//查看打赏列表

    public static String banner_des = Baseurl.url + "api/garden/banner";//滚屏里面内容

    /**
     * Same string as detail, declared earlier.
     */
    public static String detaild = Baseurl.url + "api/garden/reflect/detail";//全园反思详情

    public static String likel = Baseurl.url + "api/garden/reflect/like";//全园反思点赞

    public static String classlist = Baseurl.url + "api/garden/roll/class";//全园反思班级切换

    public static String citycode = Baseurl.url +"api/garden/getcode";//获取城市

    /**
     * reflectlist, oldreflectlist and Newproposition join detail, likel and commentLst under
     * api/garden/reflect.
     */
    public static String reflectlist = Baseurl.url + "api/garden/reflect/list";//获取全园列表

    public static String evaLst = Baseurl.url + "api/garden/behavior/evaLst";//获取反馈列表

    public static String oldreflectlist = Baseurl.url + "api/garden/reflect/old";//获取历史反思

    public static String topiclist = Baseurl.url + "api/garden/topic/list";//历史反思选题

    public static String Newproposition = Baseurl.url + "api/garden/reflect/put";//新的选题

    public static String Submit_behavior = Baseurl.url + "api/garden/behavior/score";

    /**
     * put, putlist and details share the api/parent/message prefix with feeddes.
     */
    public static String put = Baseurl.url + "api/parent/message/put";//意见反馈提交
    public static String putlist = Baseurl.url + "api/parent/message/list";//意见反馈列表
    /**
     * Same path as feeddes earlier.
     */
    public static String details = Baseurl.url + "api/parent/message/details";//意见反馈详情
}

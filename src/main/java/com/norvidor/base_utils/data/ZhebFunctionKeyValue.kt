/*
 * Defines a fixed set of function entries, each pairing a lowercase pinyin key with a Chinese
 * display name, so callers pick entries by constant instead of by raw strings. Each constant
 * carries both strings. The two instance methods compare an incoming string exactly against one of
 * them. The companion helpers turn a caller-chosen list of constants into either a key list or an
 * ordered key-to-name map. No state is shared beyond the constants themselves.
 */
package com.norvidor.base_utils.data

/**
 * 用来保存 封闭的移动端各个界面，子界面，控件的，唯一功能名称
 *
 * @property pinyin 功能名称（拼音）
 * @property functionName 功能名称（中文）
 */
enum class ZhebFunctionKeyValue(val pinyin: String, val functionName: String) {
    /**
     * Constructor arguments are the pinyin key first and the Chinese name second; keys are written
     * in lowercase, so lookups against them must use lowercase too.
     */
    SYSM("sysm", "送药上门"),

    FJWZ("fjwz", "附近问诊"),
    HZYY("hzyy", "合作医院"),
    WSYF("wsyf", "网上药房"),
    WSYD("wsyd", "网上药店"),
    JRTH("jrth", "今日特惠"),
    YKZL("ykzl", "牙科诊疗"),
    YHQ("yhq", "优惠券"),
    HYB("hyb", "惠亿保"),
    ZYBJ("zybj", "中医保健"),
    YYTJ("yytj", "预约体检"),
    YYLY("yyly", "预约疗养"),
    JZLT("jzlt", "就诊绿通"),
    JGFW("jgfw", "健管服务"),
    SMZP("smzp", "扫码直赔"),
    WDXZ("wdxz", "我的勋章"),
    WDJKD("wdjkd", "我的健康豆"),
    JSSZ("jssz", "解锁设置"),
    ZWZF("zwzf", "指纹支付"),
    YQXZ("yqxz", "邀请下载"),
    FEEDBACK("feedback", "意见反馈"),
    QA("qa", "帮助中心"),
    WDSC("wdsc", "我的收藏"),
    YLFW("ylfw", "医疗服务"),
    WDJR("wdjr", "我的家人"),
    WDYY("wdyy", "我的预约"),
    WDDP("wddp", "我的点评"),
    WDTX("wdtx", "我的提醒"),
    GZYS("gzys", "关注医生"),
    WDDD("wddd", "我的订单"),
    WDKD("wdkd", "我的快递"),
    ZPCJ("zpcj", "转盘抽奖"),
    WDJP("wdjp", "我的奖品"),
    WDDZ("wddz", "我的地址"),
    YJFK("yjfk", "意见反馈"),
    BBDJ("bbdj", "步步夺金"),
    WJKJL("wjkjl", "微健康记录"),
    JKJY("jkjy", "健康建议"),
    JIANKANGZIXUN("jiankangzixun", "健康咨询"),
    JKDA("jkda", "健康档案"),
    JDHY("jdhy", "经典好药"),
    XJHB("xjhb", "现金红包"),
    JKTJ("jktj", "健康体检"),
    YK888("yk888", "油卡8.88折"),
    WYTJ("wytj", "我要体检"),
    GJYY("gjyy", "个性就医"),
    JTYS("jtys", "家庭医生"),
    FMSC("fmsc", "砝码商城"),
    LPCX("lpcx", "理赔查询"),
    FJWD("fjwd", "附近网点"),
    JJSC("jjsc", "急救手册"),
    YYZS("yyzs", "用药助手"),
    JBCX("jbcx", "疾病查询"),
    JSJL("jsjl", "健身教练"),
    PZLP("pzlp", "拍照理赔"),
    INSURANCE_PZLP("insurance_pzlp", "我的保证_拍照理赔"),
    QSWC("qswc", "庆松微创"),
    JKTT("jktt", "健康头条"),
    WDBX("wdbx", "我的保障"),
    QAWY("qawy", "企安网药"),
    DHYS("dhys", "电话医生"),
    HLWMZX("hlwmzx", "互联网门诊险"),
    SBHY("sbhy", "商保好药"),
    QBGN("qbgn", "全部"),
    YYTX("yytx", "用药提醒"),
    JFSC("jfsc", "积分商城"),
    JFDDD("jfddd", "积分兑兑兑"),
    JFSCKF("jfsckf", "积分商城客服"),
    XYJC("xyjc", "血压监测"),
    XTJC("xtjc", "血糖监测"),
    ZNPG("znpg", "智能评估"),
    JKZX("jkzx", "健康资讯"),
    JKSB("jksb", "健康设备"),
    SMGL("smgl", "睡眠管理"),
    YDGL("ydgl", "运动管理"),
    TXJC("txjc", "胎心监测"),
    JSZB("jszb", "健身装备"),
    XLZX("xlzx", "心理咨询"),
    TZJC("tzjc", "体重监测"),
    NSJC("nsjc", "尿酸监测"),
    XYZS("xyzs", "血压知识"),
    XTZS("xtzs", "血糖知识"),
    NSZS("nszs", "尿酸知识"),
    TZZS("tzzs", "体重知识"),
    BCSZ("bcsz", "补充试纸"),
    WDJFGZ("wdjfgz", "我的积分规则"),
    ZXGH("zxgh", "在线挂号"),
    ZXFW("zxfw", "尊享服务"),
    WZDD("wzdd", "问诊订单"),
    HYDJ("hydj", "好药到家"),
    NSJS("nsjs", "能省就省"),
    WDJF("wdjf", "我的积分"),
    TZGL("tzgl", "体重管理"),
    XYGL("xygl", "血压管理"),
    XTGL("xtgl", "血糖管理"),
    NSGL("nsgl", "尿酸管理"),
    SMJC("smjc", "睡眠监测"),
    XUEYANGJC("xueyangjc", "血氧监测"),
    JCXX("jcxx", "基础信息"),
    ZXRL("zxrl", "执行日历"),
    FWXF("fwxf", "服务续费"),
    QSZY("qszy", "轻松找药"),
    ECZL("eczl", "二次诊疗"),
    AZZL("azzl", "癌症治疗"),
    GJYL("gjyl", "国际医疗"),
    GXJY("gxjy", "个性就医"),
    XSQG("xsqg", "限时抢购"),
    SYS("sys", "扫一扫"),
    JRYD("jryd", "今日运动"),
    DJGZ("djgz", "等级规则"),
    XZQ("xzq", "勋章墙"),
    XZXQ("xzxq", "勋章详情"),
    WDHY("wdhy", "我的会员"),
    YDGLJTQ("ydgljtq", "运动管理家庭圈"),
    JTQ("jtq", "家庭圈"),
    MBGL("mbgl", "慢病管理"),
    XYSX("xysx", "血液三项"),
    YGYY("ygyy", "约个牙医"),
    DDKY("ddky", "叮当快药"),
    JZLTYY("jzltyy", "就诊绿通预约"),
    THJX("thjx", "特惠精选"),
    BXSC("bxsc", "保险商城"),
    SZGY("szgy", "三折购药"),
    MBDZ("mbdz", "慢病定制"),
    GYJY("gyjy", "购药就医"),
    TFB("tfb", "慢病保"),
    ZYWZ("zywz", "中医问诊"),
    BDZK("bdzk", "本地折扣"),
    JKWJ("jkwj", "健康评测"),
    FXBG("fxbg", "分析报告"),
    TPA_LP_CX("tpa_lp_cx", "TPA理赔查询"),
    PZ_LP_CX("pz_lp_cx", "拍照理赔查询进度"),
    TPA_YX_CX("tpa_yx_cx", "TPA影像查询"),
    TPA_LP_SMS("tpa_lp_sms", "TPA 理赔说明书"),
    PZLPZHLX("pzlpzhlx", "拍照理赔账户类型"),
    PZ_LP_SC("pz_lp_sc", "拍照理赔上传"),
    PZ_LP_WTJ("pz_lp_wtj", "拍照理赔问题件"),
    XFJL("xfjl", "消费记录"),
    CZJL("czjl", "充值记录"),
    ZFLPJL("zflpjl", "直付服务记录"),
    WDBD("wdbd", "我的合同"),
    FZFLPJL("fzflpjl", "非直付服务记录"),
    LDBBXR("ldbbxr", "连带被保险人"),
    LPFWHSZ("lpfwhsz", "服务号设置"),
    GDRBFCXLP("gdrbfcxlp", "广东人保非车险理赔"),
    ZXKF("zxkf", "客服咨询"),
    JYMP("jymp", "就医秒赔"),
    XZLPFWH("xzlpfwh", "新增服务号"),
    JJBJL("jjbjl", "额度增减记录"),
    WDFSK("wdfsk", "我的附属卡"),
    WDBYK("wdbyk", "我的副卡"),
    HLWYYGYDD("hlwyygydd", "互联网医院购药订单"),

    /**
     * Display names are not unique: this entry repeats the name of HLWYYGYDD, and the same holds
     * for FEEDBACK/YJFK, GJYY/GXJY, LPZY/DHLPZY and WDBX/TAB_MY_INSURANCE, so a name match can fit
     * more than one constant.
     */
    HOME_SWITCH("home_switch", "互联网医院购药订单"),
    HOME_NAV_BAR("home_nav_bar", "首页_导航栏"),
    HOME_CITY("home_city", "首页_城市"),
    HOME_SEARCH("home_search", "首页_搜索"),
    HOME_SCAN_QRCODE("home_scan_qrcode", "首页_扫码"),
    MINE_MESSAGE("mine_message", "我的消息"),
    KPSP("kpsp", "科普视频"),
    SZSJ("szsj", "真实假"),
    DJHY("djhy", "低价好药"),
    TTTJ("tttj", "头条推荐"),
    LDKPZLP("ldkpzlp", "连带卡拍照理赔"),

    SYFWH("syfwh", "所有服务号"),
    SRRZ_QHFWH("srrz_qhfwh", "实人认证切换服务号"),

    LPZY("lpzy", "理赔指引"),
    DHLPZY("dhlpzy", "理赔指引"),

    YUANFU("yuanfu", "员福"),
    TAB_MY_INSURANCE("tab_my_insurance","我的保障" ),
    TAB_PRIVATE_SERVICE("tab_private_service", "专属服务"),
    TAB_CUSTOMIZE_ENTRANCE("tab_customize_entrance","自定义入口" ),
    JBXX("jbxx", "基本信息"),
    JCJL("jcjl", "监测记录"),
    TXJL("txjl", "胎心记录"),
    JYJL("jyjl", "就医记录"),
    TJBG("tjbg", "体检报告"),
    DHCJWT("dhcjwt", "常见问题"),
    KQJK("kqjk", "口腔体检"),
    JRXX("jrxx", "今日消息"),
    ZYNK("zynk", "中医男科"),
    WNTJ("wntj", "为您推荐"),
    SYGG("sygg", "首页广告"),
    TOPAD("topad", "头部广告"),
    KYXQ("kyxq", "卡有效期"),
    WDBXLPFW("wdbxlpfw", "我的保险理赔服务"),
    WDBXZBGG("wdbxzbgg", "我的保险中部广告"),
    WDBXKH("wdbxkh", "我的保险卡号"),
    BZSM("bzsm", "保障说明"),
    ZSFW_AGTNAME("zsfw_agtname", "专属服务保险公司"),
    MINE_AD("mine_ad", "个人中心广告"),
    /**
     * Here the key ("bjgy_zjt") is not the lowercased constant name, so keys must be read from
     * pinyin and never built from name().
     */
    BJGY("bjgy_zjt", "便捷购药"),

    //会员等级
    HUIYUANDENGJI("huiyuandengji", "会员等级"),
    //脑血管指标
    XH_GYJL("xh_gyjl", "干预记录"),
    XH_GYTJ("xh_gytj", "干预统计"),
    XH_JKRW("xh_jkrw", "健康任务"),
    XH_JKGJ("xh_jkgj", "健康管家");

    /**
     * Plain case-sensitive string equality; because names repeat across constants, true here does
     * not identify a single entry, e.g. both FEEDBACK and YJFK return true for "意见反馈".
     */
    fun isEqualToFunctionName(otherValue: String): Boolean = functionName == otherValue

    /**
     * Exact, case-sensitive comparison: SYSM.isEqualToPinyin("sysm") is true while "SYSM" gives
     * false.
     */
    fun isEqualToPinyin(otherKey: String): Boolean = pinyin == otherKey

    companion object {

        // 获取指定多个key
        @JvmStatic
        fun getFunctionList(vararg  enums: ZhebFunctionKeyValue): List<String> {
            // Keeps the argument order and any repeats, so getFunctionList(WDDD, WDDD) yields
            // ["wddd", "wddd"], and no arguments yields an empty list; @JvmStatic lets Java call
            // it as ZhebFunctionKeyValue.getFunctionList(...).
            val list = mutableListOf<String>()
            enums.forEach {
                list.add(it.pinyin)
            }
            return list
        }

        // 按传入顺序生成 拼音 -> 功能名称
        @JvmStatic
        fun getFunctionMap(vararg  enums: ZhebFunctionKeyValue): Map<String, String> {
            // LinkedHashMap preserves insertion order, e.g. getFunctionMap(WDDD, WDKD) iterates
            // "wddd"→"我的订单" then "wdkd"→"我的快递"; a plain HashMap would not guarantee that order.
            val map = LinkedHashMap<String, String>()
            enums.forEach {
                // Passing the same constant twice rewrites the same key with the same value and
                // leaves it at its first position, so the map never holds more entries than
                // distinct constants passed; no arguments yields an empty map.
                map[it.pinyin] = it.functionName
            }
            return map
        }
    }
}

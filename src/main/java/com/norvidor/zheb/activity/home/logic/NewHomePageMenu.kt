/*
 * Builds the ordered list of shortcut menus for the top of the home page for the current card, and
 * tracks which items still carry a "new" mark in preferences. updateCard stores the card, rebuilds
 * a general table and a hospital table of HomeMenu entries keyed by pinyin, and merges them into
 * allMap. getHomeMenu then picks an ordered list of keys from cloud config, the remote per-card
 * menu, card-type presets or a default, and resolves each key through allMap. Both run under the
 * same lock, and getHomeMenu returns only entries that updateCard has put into allMap, so
 * updateCard must run first. The new-mark helpers work on one stored string and never touch the
 * menu tables.
 */
package com.norvidor.zheb.activity.home.logic

import android.annotation.SuppressLint
import android.content.Context
import com.norvidor.base_utils.customized.CustomFunctionNameHelper
import com.norvidor.base_utils.customized.CustomerConfig
import com.norvidor.base_utils.customized.HospitalFunctionCloudConfig
import com.norvidor.base_utils.data.ZhebFunctionKeyValue
import com.norvidor.base_utils.utils.EcardListHelper
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.R
import com.orhanobut.logger.Logger

@SuppressLint("StaticFieldLeak")
object NewHomePageMenu {
    /**
     * Preference key for the stored string that holds the marks of menu items still flagged as
     * new.
     */
    const val KEY_NEW_TITLE = "new_title_v2"
    /**
     * Value read back when nothing is stored under KEY_NEW_TITLE, so any mark contained in this
     * text counts as new until removeNewStateItem strips it.
     */
    const val NEW_MENU_LIST = "特惠精选"

    /**
     * Guards card and allMap, so getHomeMenu never reads a half-rebuilt allMap while updateCard is
     * clearing and refilling it.
     */
    private val lockObject = Any()
    /**
     * Filled by updateNormalMenu. It is never cleared; each rebuild overwrites the same keys, so
     * entries replaced by a card-specific copy get fresh values again on the next update.
     */
    private val normalHashMap = LinkedHashMap<String,HomeMenu>()
    /**
     * Filled by updateHospitalMenu. Its entries reach allMap only when
     * HospitalFunctionCloudConfig.isFunctionShow accepts their key.
     */
    private val hospitalHashMap = LinkedHashMap<String,HomeMenu>()
    /**
     * Merged lookup table that getHomeMenu resolves keys against. Its insertion order does not set
     * the menu order; the key list built in getHomeMenu does.
     */
    private val allMap = LinkedHashMap<String,HomeMenu>()
    /**
     * Card of the current user, read by every builder and by the hide checks. It is set only by
     * updateCard and reset by clear.
     */
    private var card: MCard? = null

    /**
     * Fallback four-slot menu for a card that has no remote menu and matches none of the card-type
     * presets. It always returns exactly four keys. For example, a bus-group card whose SMZP is
     * not hidden yields SMZP, YLFW, LPCX, JTYS.
     */
    private fun getDefaultHomeMenu():List<String>{
        val menu = ArrayList<String>()
        // If SMZP is hidden for this card, the first slot is filled with JKDA instead, so the menu
        // keeps four entries.
        if(CustomerConfig.needHideAppFunction(card,ZhebFunctionKeyValue.SMZP.pinyin)){
            //隐藏扫码支付，显示档案
            menu.add(ZhebFunctionKeyValue.JKDA.pinyin)
        }else{
            menu.add(ZhebFunctionKeyValue.SMZP.pinyin)
        }
        menu.add(ZhebFunctionKeyValue.YLFW.pinyin)
        // The third slot depends on the card. Bus-group cards get LPCX. Other cards get WSYF, or
        // JJSC when WSYF is hidden.
        if(EcardListHelper.isBusGroup(card)){
            menu.add(ZhebFunctionKeyValue.LPCX.pinyin)
        }else{
            if(CustomerConfig.needHideAppFunction(card,ZhebFunctionKeyValue.WSYF.pinyin)){
                menu.add(ZhebFunctionKeyValue.JJSC.pinyin)
            }else{
                menu.add(ZhebFunctionKeyValue.WSYF.pinyin)
            }
        }
        menu.add(ZhebFunctionKeyValue.JTYS.pinyin)
        return menu
    }

    /**
     * Registers the hospital functions, then swaps in a URL from cloud config where one exists. It
     * must run after card is set, so that updateCard merges current entries.
     */
    private fun updateHospitalMenu(){
        hospitalHashMap[ZhebFunctionKeyValue.SBHY.pinyin] = HomeMenu(
            R.drawable.main_icon_sbhy,
            ZhebFunctionKeyValue.SBHY.functionName,
            CustomFunctionNameHelper.getCustomNameByZhebEnum(ZhebFunctionKeyValue.SBHY),
            ZhebFunctionKeyValue.SBHY.pinyin)
        hospitalHashMap[ZhebFunctionKeyValue.SYSM.pinyin] = HomeMenu(
            R.drawable.main_icon_sysm,
            ZhebFunctionKeyValue.SYSM.functionName,
            CustomFunctionNameHelper.getCustomNameByZhebEnum(ZhebFunctionKeyValue.SYSM),
            ZhebFunctionKeyValue.SYSM.pinyin)

        // Replacing the value of an existing key does not change a LinkedHashMap's structure, so
        // writing back while iterating entries does not throw. When getConfigUrl returns null, the
        // entry keeps the URL it was built with.
        for(entry in hospitalHashMap.entries){
            val newUrl = HospitalFunctionCloudConfig.getConfigUrl(entry.key)
            if(newUrl != null){
                hospitalHashMap[entry.key] = entry.value.copy(
                    url = newUrl
                )
            }
        }
    }

    /**
     * Rebuilds every general menu entry for the current card. Each HomeMenu takes an icon, the
     * enum's function name, a display label and the pinyin that is also its map key. Most labels
     * come from CustomFunctionNameHelper. FJWD, WDBX, PZLP and SMZP instead take card-dependent
     * text from CustomerConfig, which is why card has to be assigned before this runs.
     */
    private fun updateNormalMenu(){
        normalHashMap[ZhebFunctionKeyValue.JKDA.pinyin] = HomeMenu(
            R.drawable.top_archives,
            ZhebFunctionKeyValue.JKDA.functionName,
            CustomFunctionNameHelper.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JKDA),
            ZhebFunctionKeyValue.JKDA.pinyin)
        normalHashMap[ZhebFunctionKeyValue.YLFW.pinyin] = HomeMenu(
            R.drawable.home_icon_medicalservice,
            ZhebFunctionKeyValue.YLFW.functionName,
            CustomFunctionNameHelper.getCustomNameByZhebEnum(ZhebFunctionKeyValue.YLFW),
            ZhebFunctionKeyValue.YLFW.pinyin)
        normalHashMap[ZhebFunctionKeyValue.JDHY.pinyin] = HomeMenu(
            R.drawable.home_icon_jdhy_main,
            ZhebFunctionKeyValue.JDHY.functionName,
            CustomFunctionNameHelper.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JDHY),
            ZhebFunctionKeyValue.JDHY.pinyin)
        normalHashMap[ZhebFunctionKeyValue.XJHB.pinyin] = HomeMenu(
            R.drawable.home_icon_red_envelope_main,
            ZhebFunctionKeyValue.XJHB.functionName,
            CustomFunctionNameHelper.getCustomNameByZhebEnum(ZhebFunctionKeyValue.XJHB),
            ZhebFunctionKeyValue.XJHB.pinyin)
        normalHashMap[ZhebFunctionKeyValue.JKTJ.pinyin] = HomeMenu(
            R.drawable.icon_jiankangtijian,
            ZhebFunctionKeyValue.JKTJ.functionName,
            CustomFunctionNameHelper.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JKTJ),
            ZhebFunctionKeyValue.JKTJ.pinyin)
        //网上药房
        normalHashMap[ZhebFunctionKeyValue.WSYF.pinyin] = HomeMenu(
            R.drawable.home_icon_onlinebuymedicine,
            ZhebFunctionKeyValue.WSYF.functionName,
            CustomFunctionNameHelper.getCustomNameByZhebEnum(ZhebFunctionKeyValue.WSYF),
            ZhebFunctionKeyValue.WSYF.pinyin)
        normalHashMap[ZhebFunctionKeyValue.YK888.pinyin] = HomeMenu(
            R.drawable.home_icon_yk88z,
            ZhebFunctionKeyValue.YK888.functionName,
            CustomFunctionNameHelper.getCustomNameByZhebEnum(ZhebFunctionKeyValue.YK888),
            ZhebFunctionKeyValue.YK888.pinyin)
        // WYTJ reuses the JKTJ icon. Only the key and the labels tell the two entries apart.
        normalHashMap[ZhebFunctionKeyValue.WYTJ.pinyin] = HomeMenu(
            R.drawable.icon_jiankangtijian,
            ZhebFunctionKeyValue.WYTJ.functionName,
            CustomFunctionNameHelper.getCustomNameByZhebEnum(ZhebFunctionKeyValue.WYTJ),
            ZhebFunctionKeyValue.WYTJ.pinyin)
        normalHashMap[ZhebFunctionKeyValue.GXJY.pinyin] = HomeMenu(
            R.drawable.home_icon_gxjy,
            ZhebFunctionKeyValue.GXJY.functionName,
            CustomFunctionNameHelper.getCustomNameByZhebEnum(ZhebFunctionKeyValue.GXJY),
            ZhebFunctionKeyValue.GXJY.pinyin)
        //家庭医生
        normalHashMap[ZhebFunctionKeyValue.JTYS.pinyin] = HomeMenu(
            R.drawable.enterprisefund_main_mydoctor,
            ZhebFunctionKeyValue.JTYS.functionName,
            CustomFunctionNameHelper.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JTYS),
            ZhebFunctionKeyValue.JTYS.pinyin)
        normalHashMap[ZhebFunctionKeyValue.FMSC.pinyin] = HomeMenu(
            R.drawable.home_icon_fmsc_main,
            ZhebFunctionKeyValue.FMSC.functionName,
            CustomFunctionNameHelper.getCustomNameByZhebEnum(ZhebFunctionKeyValue.FMSC),
            ZhebFunctionKeyValue.FMSC.pinyin)
        normalHashMap[ZhebFunctionKeyValue.LPCX.pinyin] = HomeMenu(
            R.drawable.top_record,
            ZhebFunctionKeyValue.LPCX.functionName,
            CustomFunctionNameHelper.getCustomNameByZhebEnum(ZhebFunctionKeyValue.LPCX),
            ZhebFunctionKeyValue.LPCX.pinyin)
        // The label comes from CustomerConfig with the card instead of the custom-name helper, so
        // it can differ from card to card.
        normalHashMap[ZhebFunctionKeyValue.FJWD.pinyin] = HomeMenu(
            R.drawable.top_network,
            ZhebFunctionKeyValue.FJWD.functionName,
            CustomerConfig.getFJWDText(card),
            ZhebFunctionKeyValue.FJWD.pinyin)
        //急救手册
        normalHashMap[ZhebFunctionKeyValue.JJSC.pinyin] = HomeMenu(
            R.drawable.main_icon_jijiushouce,
            ZhebFunctionKeyValue.JJSC.functionName,
            CustomFunctionNameHelper.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JJSC),
            ZhebFunctionKeyValue.JJSC.pinyin)
        //用药助手
        normalHashMap[ZhebFunctionKeyValue.YYZS.pinyin] = HomeMenu(
            R.drawable.main_icon_yongyaozhushou,
            ZhebFunctionKeyValue.YYZS.functionName,
            CustomFunctionNameHelper.getCustomNameByZhebEnum(ZhebFunctionKeyValue.YYZS),
            ZhebFunctionKeyValue.YYZS.pinyin)
        //疾病查询
        normalHashMap[ZhebFunctionKeyValue.JBCX.pinyin] = HomeMenu(
            R.drawable.main_icon_jibingchaxun,
            ZhebFunctionKeyValue.JBCX.functionName,
            CustomFunctionNameHelper.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JBCX),
            ZhebFunctionKeyValue.JBCX.pinyin)
        //健身教练
        normalHashMap[ZhebFunctionKeyValue.JSJL.pinyin] = HomeMenu(
            R.drawable.main_icon_jianshenjiaolian,
            ZhebFunctionKeyValue.JSJL.functionName,
            CustomFunctionNameHelper.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JSJL),
            ZhebFunctionKeyValue.JSJL.pinyin)
        //我的保险
        normalHashMap[ZhebFunctionKeyValue.WDBX.pinyin] = HomeMenu(
            R.drawable.main_icon_insurance,
            ZhebFunctionKeyValue.WDBX.functionName,
            CustomerConfig.getMyInsurePageTitle(card),
            ZhebFunctionKeyValue.WDBX.pinyin)
        normalHashMap[ZhebFunctionKeyValue.JRTH.pinyin] = HomeMenu(
            R.drawable.main_icon_jrth,
            ZhebFunctionKeyValue.JRTH.functionName,
            CustomFunctionNameHelper.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JRTH),
            ZhebFunctionKeyValue.JRTH.pinyin)
        //理赔
        normalHashMap[ZhebFunctionKeyValue.PZLP.pinyin] = HomeMenu(
            R.drawable.main_icon_claim,
            ZhebFunctionKeyValue.PZLP.functionName,
            CustomerConfig.getPZLPText(card),
            ZhebFunctionKeyValue.PZLP.pinyin)
        normalHashMap[ZhebFunctionKeyValue.QSWC.pinyin] = HomeMenu(
            R.drawable.home_icon_qswc,
            ZhebFunctionKeyValue.QSWC.functionName,
            CustomFunctionNameHelper.getCustomNameByZhebEnum(ZhebFunctionKeyValue.QSWC),
            ZhebFunctionKeyValue.QSWC.pinyin)

        // JKTT shares the GXJY icon.
        normalHashMap[ZhebFunctionKeyValue.JKTT.pinyin] = HomeMenu(
            R.drawable.home_icon_gxjy,
            ZhebFunctionKeyValue.JKTT.functionName,
            CustomFunctionNameHelper.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JKTT),
            ZhebFunctionKeyValue.JKTT.pinyin)
        //扫码支付
        normalHashMap[ZhebFunctionKeyValue.SMZP.pinyin] = HomeMenu(
            R.drawable.top_payment,
            ZhebFunctionKeyValue.SMZP.functionName,
            CustomerConfig.getSMZPText(card),
            ZhebFunctionKeyValue.SMZP.pinyin)
        normalHashMap[ZhebFunctionKeyValue.QAWY.pinyin] = HomeMenu(
            R.drawable.top_qianwangyao,
            ZhebFunctionKeyValue.QAWY.functionName,
            CustomFunctionNameHelper.getCustomNameByZhebEnum(ZhebFunctionKeyValue.QAWY),
            ZhebFunctionKeyValue.QAWY.pinyin)
        normalHashMap[ZhebFunctionKeyValue.JGFW.pinyin] = HomeMenu(
            R.drawable.home_top_icon_jgfw,
            ZhebFunctionKeyValue.JGFW.functionName,
            CustomFunctionNameHelper.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JGFW),
            ZhebFunctionKeyValue.JGFW.pinyin)
        //电话医生
        normalHashMap[ZhebFunctionKeyValue.DHYS.pinyin] = HomeMenu(
            R.drawable.ic_home_top_phonecall_doctor,
            ZhebFunctionKeyValue.DHYS.functionName,
            CustomFunctionNameHelper.getCustomNameByZhebEnum(ZhebFunctionKeyValue.DHYS),
            ZhebFunctionKeyValue.DHYS.pinyin)
        //互联网门诊
        normalHashMap[ZhebFunctionKeyValue.HLWMZX.pinyin] = HomeMenu(
            R.drawable.ic_home_top_internet_insurance,
            ZhebFunctionKeyValue.HLWMZX.functionName,
            CustomFunctionNameHelper.getCustomNameByZhebEnum(ZhebFunctionKeyValue.HLWMZX),
            ZhebFunctionKeyValue.HLWMZX.pinyin)
        normalHashMap[ZhebFunctionKeyValue.JZLT.pinyin] = HomeMenu(
            R.drawable.ic_home_top_jzlt,
            ZhebFunctionKeyValue.JZLT.functionName,
            CustomFunctionNameHelper.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JZLT),
            ZhebFunctionKeyValue.JZLT.pinyin)
        normalHashMap[ZhebFunctionKeyValue.XH_GYJL.pinyin] = HomeMenu(
            R.drawable.ic_home_top_ganyujilu,
            ZhebFunctionKeyValue.XH_GYJL.functionName,
            CustomFunctionNameHelper.getCustomNameByZhebEnum(ZhebFunctionKeyValue.XH_GYJL),
            ZhebFunctionKeyValue.XH_GYJL.pinyin)
        normalHashMap[ZhebFunctionKeyValue.XH_GYTJ.pinyin] = HomeMenu(
            R.drawable.ic_home_top_ganyutongji,
            ZhebFunctionKeyValue.XH_GYTJ.functionName,
            CustomFunctionNameHelper.getCustomNameByZhebEnum(ZhebFunctionKeyValue.XH_GYTJ),
            ZhebFunctionKeyValue.XH_GYTJ.pinyin)
        //健康管家
        normalHashMap[ZhebFunctionKeyValue.XH_JKGJ.pinyin] = HomeMenu(
            R.drawable.ic_home_top_jiankangguanjia,
            ZhebFunctionKeyValue.XH_JKGJ.functionName,
            CustomFunctionNameHelper.getCustomNameByZhebEnum(ZhebFunctionKeyValue.XH_JKGJ),
            ZhebFunctionKeyValue.XH_JKGJ.pinyin)
        //健康任务
        normalHashMap[ZhebFunctionKeyValue.XH_JKRW.pinyin] = HomeMenu(
            R.drawable.ic_home_top_jiankangrenwu,
            ZhebFunctionKeyValue.XH_JKRW.functionName,
            CustomFunctionNameHelper.getCustomNameByZhebEnum(ZhebFunctionKeyValue.XH_JKRW),
            ZhebFunctionKeyValue.XH_JKRW.pinyin)

        // Cards for which isGuoWangShanDong is true get their own icon and description on the four
        // entries this card type puts in its preset list. Each entry was inserted just above, so
        // every let block runs. The override lasts only until the next rebuild rewrites the entry.
        if(EcardListHelper.isGuoWangShanDong(card)){
            normalHashMap[ZhebFunctionKeyValue.SMZP.pinyin]?.let {
                normalHashMap[ZhebFunctionKeyValue.SMZP.pinyin] = it.copy(
                    icon = R.drawable.ic_home_qrcode_pay_gw,
                    desc = "扫描二维码付款"
                )
            }
            normalHashMap[ZhebFunctionKeyValue.WSYF.pinyin]?.let{
                normalHashMap[ZhebFunctionKeyValue.WSYF.pinyin] = it.copy(
                    icon = R.drawable.ic_home_wsyf_gw,
                    desc = "大牌好药送到家"
                )
            }
            normalHashMap[ZhebFunctionKeyValue.FJWD.pinyin]?.let{
                normalHashMap[ZhebFunctionKeyValue.FJWD.pinyin] = it.copy(
                    icon = R.drawable.ic_home_retailshop_gw,
                    desc = "查找附近药房"
                )
            }
            normalHashMap[ZhebFunctionKeyValue.PZLP.pinyin]?.let {
                normalHashMap[ZhebFunctionKeyValue.PZLP.pinyin] = it.copy(
                    icon = R.drawable.ic_home_service_apply_gw,
                    desc = "理赔服务直达"
                )
            }
        }
    }

    /**
     * Drops only the card. normalHashMap, hospitalHashMap and allMap keep their entries until the
     * next updateCard, and this runs without taking lockObject.
     */
    fun clear() {
        card = null
    }

    /**
     * Returns the menu items in display order, with hidden functions, unknown keys and duplicates
     * removed. The key list comes from one of three sources: users with no card get cloud or fixed
     * defaults; a card without a remote menu gets a card-type preset; and a remote menu is
     * remapped entry by entry. If updateCard has not run, allMap is empty and the result is an
     * empty list.
     */
    fun getHomeMenu():List<HomeMenu>{
        synchronized(lockObject){
            val finalList = ArrayList<HomeMenu>()
            val list = ArrayList<String>()
            // This checks the card list held by EcardListHelper, not the card field, so the two
            // can disagree after clear.
            if(EcardListHelper.getInstance().hasNoCard()){
                if(HospitalFunctionCloudConfig.hasHomeTopFunctionList()){
                    for(name in HospitalFunctionCloudConfig.homeTopFunctionList){
                        list.add(name)
                    }
                }else{
                    // Fixed fallback for users with no card when cloud config supplies no home-top
                    // list.
                    list.add(ZhebFunctionKeyValue.JKDA.pinyin)

                    list.add(ZhebFunctionKeyValue.JJSC.pinyin)
                    list.add(ZhebFunctionKeyValue.JSJL.pinyin)
                    list.add(ZhebFunctionKeyValue.JKTT.pinyin)
                }
            }else{
                // A null remote menu means a preset is picked by card type. The checks run in
                // order and the first match wins. A non-null but empty remote menu adds nothing,
                // so the result is empty rather than falling back to a preset.
                val remoteList = CustomerConfig.getHomeTopMenu(card)
                if(remoteList == null){
                    if(EcardListHelper.isDefaultCardByJYS(card)){
                        list.add(ZhebFunctionKeyValue.JKTJ.pinyin)
                        list.add(ZhebFunctionKeyValue.JKDA.pinyin)
                        list.add(ZhebFunctionKeyValue.YLFW.pinyin)
                        list.add(ZhebFunctionKeyValue.WSYF.pinyin)
                    }else if(EcardListHelper.isDefaultCardByASC(card)){
                        list.add(ZhebFunctionKeyValue.ZYWZ.pinyin)
                        list.add(ZhebFunctionKeyValue.WYTJ.pinyin)
                        list.add(ZhebFunctionKeyValue.YLFW.pinyin)
                        list.add(ZhebFunctionKeyValue.GXJY.pinyin)
                    }else if(EcardListHelper.isShengxinyiliao(card)){
                        list.add(ZhebFunctionKeyValue.YK888.pinyin)
                        list.add(ZhebFunctionKeyValue.WYTJ.pinyin)
                        list.add(ZhebFunctionKeyValue.YLFW.pinyin)
                        list.add(ZhebFunctionKeyValue.GXJY.pinyin)
                    }else if(EcardListHelper.isShanghaiFM(card)){
                        list.add(ZhebFunctionKeyValue.JKDA.pinyin)
                        list.add(ZhebFunctionKeyValue.YLFW.pinyin)
                        list.add(ZhebFunctionKeyValue.JTYS.pinyin)
                        list.add(ZhebFunctionKeyValue.FMSC.pinyin)
                    }else if(EcardListHelper.isGuoWangShanDong(card)){
                        list.add(ZhebFunctionKeyValue.SMZP.pinyin)
                        list.add(ZhebFunctionKeyValue.WSYF.pinyin)
                        list.add(ZhebFunctionKeyValue.FJWD.pinyin)
                        list.add(ZhebFunctionKeyValue.PZLP.pinyin)
                    }else{
                        list.addAll(getDefaultHomeMenu())
                    }
                }else{
                    if(remoteList.isNotEmpty()){
                        // Remote entries are compared against function names and swapped for other
                        // keys. Any other entry is added unchanged and appears only if it equals
                        // an allMap key exactly.
                        for(value in remoteList){
                            // Same substitution as in getDefaultHomeMenu: hidden SMZP becomes
                            // JKDA.
                            if(ZhebFunctionKeyValue.SMZP.isEqualToFunctionName(value)){
                                if(CustomerConfig.needHideAppFunction(card,ZhebFunctionKeyValue.SMZP.pinyin)){
                                    //隐藏扫码支付，显示档案
                                    list.add(ZhebFunctionKeyValue.JKDA.pinyin)
                                }else{
                                    list.add(ZhebFunctionKeyValue.SMZP.pinyin)
                                }
                            }else if(ZhebFunctionKeyValue.JDHY.isEqualToFunctionName(value)){
                                // A JDHY slot becomes LPCX for bus-group cards. Otherwise it
                                // becomes WSYF when isShowSysm holds and WSYF is not hidden, and
                                // JJSC in every other case.
                                if(EcardListHelper.isBusGroup(card)){
                                    list.add(ZhebFunctionKeyValue.LPCX.pinyin)
                                }else if(CustomerConfig.isShowSysm()){
                                    if(CustomerConfig.needHideAppFunction(card,ZhebFunctionKeyValue.WSYF.pinyin)){
                                        list.add(ZhebFunctionKeyValue.JJSC.pinyin)
                                    }else{
                                        list.add(ZhebFunctionKeyValue.WSYF.pinyin)
                                    }
                                }else{
                                    list.add(ZhebFunctionKeyValue.JJSC.pinyin)
                                }
                            }else if(ZhebFunctionKeyValue.JRTH.isEqualToFunctionName(value)){
                                // The switch here is whether SYSM is hidden, not JRTH. When SYSM
                                // is hidden, a JRTH slot shows JJSC.
                                if(CustomerConfig.needHideAppFunction(card,ZhebFunctionKeyValue.SYSM.pinyin)){
                                    list.add(ZhebFunctionKeyValue.JJSC.pinyin)
                                }else{
                                    list.add(ZhebFunctionKeyValue.JRTH.pinyin)
                                }
                            }else if(ZhebFunctionKeyValue.BDZK.isEqualToFunctionName(value)){
                                list.add(ZhebFunctionKeyValue.JJSC.pinyin)
                            }else if(ZhebFunctionKeyValue.SBHY.isEqualToFunctionName(value)){
                                list.add(ZhebFunctionKeyValue.JTYS.pinyin)
                            }else{
                                list.add(value)
                            }
                        }
                    }
                }
            }
            // The hide check runs again on the final keys, so a substitute such as JKDA is itself
            // dropped if hidden. contains keeps only the first occurrence. For example, remote
            // [SMZP, JKDA] with SMZP hidden gives keys [JKDA, JKDA] and a single JKDA item.
            for(value in list){
                //隐藏功能不能显示
                if(!CustomerConfig.needHideAppFunction(card,value)){
                    val menu = allMap[value]
                    if(menu != null){
                        // HomeMenu supports copy, so it is a data class and contains compares
                        // entries by value, not by identity.
                        if(!finalList.contains(menu)){
                            finalList.add(menu)
                        }
                    }
                }
            }
            Logger.d("NewHomePageMenu.getHomeMenu: $finalList")
            return finalList
        }
    }

    /**
     * Substring test on the stored mark string, falling back to NEW_MENU_LIST when nothing is
     * stored. Because it is a substring match, a mark that appears inside a longer stored mark
     * also reports true.
     */
    fun isNewStateItem(context: Context?, mark: String?): Boolean {
        val newTitle = PreferenceUtils.getString(context, KEY_NEW_TITLE, NEW_MENU_LIST)
        return if (newTitle != null) {
            newTitle.contains(mark!!)
        } else false
    }

    /**
     * Removes every occurrence of mark from the stored string and writes the result back, so later
     * isNewStateItem calls for that mark return false. For example, a stored "AB" with mark "A"
     * becomes "B". It returns whether anything was removed, and makes no write when the mark is
     * absent.
     */
    fun removeNewStateItem(context: Context?, mark: String?): Boolean {
        val newTitle = PreferenceUtils.getString(context, KEY_NEW_TITLE, NEW_MENU_LIST)
        if (newTitle.contains(mark!!)) {
            val replace = newTitle.replace(mark, "")
            PreferenceUtils.putString(context, KEY_NEW_TITLE, replace)
            return true
        }
        return false
    }

    /**
     * The order matters: card is assigned first because both builders read it, and allMap is
     * rebuilt only after both tables are refreshed. Hospital entries go in after the general ones,
     * so a hospital entry replaces a general entry with the same key. The replaced entry keeps its
     * original position in allMap.
     */
    fun updateCard(card: MCard?){
        synchronized(lockObject){
            NewHomePageMenu.card = card
            updateNormalMenu()
            updateHospitalMenu()
            allMap.clear()
            allMap.putAll(normalHashMap)
            for(entry in hospitalHashMap.entries){
                if(HospitalFunctionCloudConfig.isFunctionShow(entry.key)){
                    allMap[entry.key] = entry.value
                }
            }
        }
    }
}

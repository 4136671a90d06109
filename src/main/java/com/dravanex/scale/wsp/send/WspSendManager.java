/*
 * Builds the byte payloads for a scale's Bluetooth commands and queues each one, wrapped in a
 * WspCmd tagged with a target characteristic UUID, on the AddWSPCmd given at construction. Writes
 * to the 0x2Axx characteristics carry raw values with no checksum. Packets on the 0xffe2 and
 * 0xfff2 characteristics mostly end in a one-byte additive checksum. Some methods chain others:
 * user-scoped writes and the standard delete first enqueue a consent command (visitUser), and
 * totalCustomSet enqueues only the settings the scale reports support for. Each method only
 * enqueues; none waits for or returns a reply.
 */
package com.dravanex.scale.wsp.send;

import com.dravanex.scale.decoder.CmdBuilder;
import com.dravanex.scale.model.EightResistanceData;
import com.dravanex.scale.model.IndicateConfig;
import com.dravanex.scale.model.ScaleMeasuredBean;
import com.dravanex.scale.model.WspCmd;
import com.dravanex.scale.model.WspSupportFuction;
import com.dravanex.scale.utils.ConvertUtils;
import com.dravanex.scale.wsp.ble.AddWSPCmd;
import com.dravanex.scale.wsp.model.recieve.OverwriteResistanceData;
import com.dravanex.scale.wsp.model.send.UserInfo;
import com.dravanex.scale.wsp.model.send.VisitUser;
import com.dravanex.scale.wsp.model.send.VoiceBroadcastConfig;
import com.dravanex.utils.QNWspLogger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.SimpleTimeZone;

public class WspSendManager implements WspSend {

    /**
     * Queue that receives every command built here. It is set once by the constructor and used by
     * each method without a null check, so a null argument surfaces as a NullPointerException on
     * the first send.
     */
    private AddWSPCmd scaleWspBleManager;

    @Override
    public void deleteUser(int userIndex, int key) {
        // The standard User Control Point Delete User Data opcode carries no index and acts on the
        // user currently holding consent. The consent command for this index and key is therefore
        // enqueued first, to make that user current.
        visitUser(userIndex, key);
        byte cmd = 3;
        WspCmd wspCmd = new WspCmd();
        // The index is set on the command object here, whereas the checksummed delete below
        // encodes indexes in its payload instead.
        wspCmd.setUserIndex(userIndex);
        wspCmd.setUuid("00002a9f-0000-1000-8000-00805f9b34fb");
        List<Byte> deleteUserCmdList = new ArrayList<>();
        deleteUserCmdList.add(cmd);
        // The payload is the single opcode byte 0x03, with no checksum, as on every write to this
        // characteristic in this class.
        wspCmd.setData(ConvertUtils.listToBytes(deleteUserCmdList));
        QNWspLogger.innerD("删除用户命令:" + ConvertUtils.bytesToHexStr(ConvertUtils.listToBytes(deleteUserCmdList)));
        scaleWspBleManager.addWspCmd(wspCmd);
    }

    @Override
    public void deleteUser(ArrayList<VisitUser> userList) {
        // Each user costs two queued commands (consent, then delete), so n users enqueue 2n
        // commands in list order. An empty list enqueues nothing.
        for (VisitUser visitUser : userList) {
            deleteUser(visitUser.getUserIndex(), visitUser.getKey());
        }
    }

    /**
     * Stores the command queue. Nothing is sent until a method is called.
     */
    public WspSendManager(AddWSPCmd addWSPCmd) {
        this.scaleWspBleManager = addWSPCmd;
    }

    @Override
    public void deleteUserByIndexes(List<Integer> indexList) {
        // Command 5 on 0xffe2 deletes users by a bitmask rather than through consent, so keys are
        // never needed and no index is set on the WspCmd.
        byte type = 5;
        final WspCmd wspCmd = new WspCmd();
        wspCmd.setUuid("0000ffe2-0000-1000-8000-00805f9b34fb");
        final List<Byte> tempList = new ArrayList<>();
        int userIndexs = 0;
        // User index n sets bit n-1, and indexes of zero or below are skipped. Only the low 16
        // bits are sent, so indexes 1 to 16 are the ones that reach the scale. Example: [1, 3]
        // gives mask 0b101 = 5.
        for (int index : indexList) {
            if (index > 0) {
                userIndexs |= (1 << (index - 1));
            }
        }
        tempList.add(type);
        // The mask goes out little-endian. For mask 5 the packet is 05 05 00 followed by checksum
        // 0x0A.
        tempList.add((byte) (userIndexs & 0xFF));
        tempList.add((byte) ((userIndexs >> 8) & 0xFF));
        // For the checksum, the signed byte values are added in an int and the cast keeps the low
        // eight bits, which equals the unsigned sum modulo 256. The same scheme closes every
        // checksummed packet built in this class.
        int checkSum = 0;
        for (int i = 0; i < tempList.size(); i++) {
            checkSum += tempList.get(i);
        }
        tempList.add((byte) checkSum);
        wspCmd.setData(ConvertUtils.listToBytes(tempList));
        QNWspLogger.innerD("自定义协议删除用户命令:" + ConvertUtils.bytesToHexStr(ConvertUtils.listToBytes(tempList)));
        scaleWspBleManager.addWspCmd(wspCmd);
    }

    @Override
    public  void deleteUserWithDefined(ArrayList<VisitUser> mVisitUsers) {
        // Produces the same packet as deleteUserByIndexes, built from VisitUser entries. Only
        // getUserIndex is read; each key is ignored.
        byte type = 5;
        final WspCmd wspCmd = new WspCmd();
        wspCmd.setUuid("0000ffe2-0000-1000-8000-00805f9b34fb");
        final List<Byte> tempList = new ArrayList<>();
        int userIndexs = 0;
        for (VisitUser visitUser : mVisitUsers) {
            // Duplicate indexes set the same bit, so repeats collapse into a single deletion.
            if (visitUser.getUserIndex() > 0) {
                userIndexs |= (1 << (visitUser.getUserIndex() - 1));
            }
        }
        tempList.add(type);
        tempList.add((byte) (userIndexs & 0xFF));
        tempList.add((byte) ((userIndexs >> 8) & 0xFF));
        int checkSum = 0;
        for (int i = 0; i < tempList.size(); i++) {
            checkSum += tempList.get(i);
        }
        tempList.add((byte) checkSum);
        wspCmd.setData(ConvertUtils.listToBytes(tempList));
        QNWspLogger.innerD("自定义协议删除用户命令:" + ConvertUtils.bytesToHexStr(ConvertUtils.listToBytes(tempList)));
        scaleWspBleManager.addWspCmd(wspCmd);
    }

    @Override
    public void isBleTransfer(boolean flag) {
        // Packet layout is command 0x20, a flag byte (1 for true, 0 for false), a zero byte, then
        // the checksum. True gives 20 01 00 21.
        byte cmd = 32;
        byte endOfTransfer = 0;

        WspCmd wspCmd = new WspCmd();
        wspCmd.setUuid("0000ffe2-0000-1000-8000-00805f9b34fb");
        List<Byte> weightUnitList = new ArrayList<>();
        weightUnitList.add(cmd);
        weightUnitList.add((byte) (flag ? 1 : 0));
        weightUnitList.add(endOfTransfer);

        int checkSum = 0;
        for (int i = 0; i < weightUnitList.size(); i++) {
            checkSum += weightUnitList.get(i);
        }
        weightUnitList.add((byte) checkSum);
        wspCmd.setData(ConvertUtils.listToBytes(weightUnitList));
        QNWspLogger.innerD("isBleTransfer:" + ConvertUtils.bytesToHexStr(ConvertUtils.listToBytes(weightUnitList)));
        scaleWspBleManager.addWspCmd(wspCmd);
    }

    @Override
    public void isCloseHeartRate(boolean flag) {
        // Uses the same layout as isBleTransfer under command 0x15. True gives 15 01 00 16.
        byte cmd = 21;
        byte endOfTransfer = 0;

        WspCmd wspCmd = new WspCmd();
        wspCmd.setUuid("0000ffe2-0000-1000-8000-00805f9b34fb");
        List<Byte> weightUnitList = new ArrayList<>();
        weightUnitList.add(cmd);
        weightUnitList.add((byte) (flag ? 1 : 0));
        weightUnitList.add(endOfTransfer);

        int checkSum = 0;
        for (int i = 0; i < weightUnitList.size(); i++) {
            checkSum += weightUnitList.get(i);
        }
        weightUnitList.add((byte) checkSum);
        wspCmd.setData(ConvertUtils.listToBytes(weightUnitList));
        QNWspLogger.innerD("isCloseHeartRate:" + ConvertUtils.bytesToHexStr(ConvertUtils.listToBytes(weightUnitList)));
        scaleWspBleManager.addWspCmd(wspCmd);
    }

    @Override
    public void isHideWeight(boolean flag) {
        // Command 0x14 with the flag byte. False gives 14 00 00 14.
        byte cmd = 20;
        byte endOfTransfer = 0;

        WspCmd wspCmd = new WspCmd();
        wspCmd.setUuid("0000ffe2-0000-1000-8000-00805f9b34fb");
        List<Byte> weightUnitList = new ArrayList<>();
        weightUnitList.add(cmd);
        weightUnitList.add((byte) (flag ? 1 : 0));
        weightUnitList.add(endOfTransfer);

        int checkSum = 0;
        for (int i = 0; i < weightUnitList.size(); i++) {
            checkSum += weightUnitList.get(i);
        }
        weightUnitList.add((byte) checkSum);
        wspCmd.setData(ConvertUtils.listToBytes(weightUnitList));
        QNWspLogger.innerD("isHideWeight:" + ConvertUtils.bytesToHexStr(ConvertUtils.listToBytes(weightUnitList)));
        scaleWspBleManager.addWspCmd(wspCmd);
    }

    @Override
    public void notifyScaleDelayDisconnectTime() {
        // Fixed packet of command 6, payload length 1, payload 0 and checksum 7, i.e. 06 01 00 07.
        // No parameter varies it.
        byte delayDisconnectTime = 6;
        byte lengthOfPayLoad = 0x01;
        byte time = 0x00;
        WspCmd wspCmd = new WspCmd();
        wspCmd.setUuid("0000ffe2-0000-1000-8000-00805f9b34fb");
        List<Byte> tempList = new ArrayList<>();
        tempList.add(delayDisconnectTime);
        tempList.add(lengthOfPayLoad);
        tempList.add(time);
        int checkSum = 0;
        for (int i = 0; i < tempList.size(); i++) {
            checkSum += tempList.get(i);
        }
        tempList.add((byte) checkSum);
        wspCmd.setData(ConvertUtils.listToBytes(tempList));
        QNWspLogger.innerD("通知秤息屏连接时间：" + ConvertUtils.bytesToHexStr(ConvertUtils.listToBytes(tempList)));
        scaleWspBleManager.addWspCmd(wspCmd);
    }

    @Override
    public void offerOverwriteResistanceData(OverwriteResistanceData overwriteResistanceData) {
        // Null input, or input whose data is null, sends nothing.
        if (null == overwriteResistanceData) {
            return;
        }
        EightResistanceData resistanceData = overwriteResistanceData.getData();
        if (null != resistanceData) {
            // Only the user index and weight are forwarded, as a measurement-record update
            // (command 0x07). The resistance values in the data are not sent by this method.
            updateScaleMeasureRecord(overwriteResistanceData.getUserIndex(), resistanceData.getWeight());
        }
    }

    @Override
    public void overwriteResistance(int cmdtype, OverwriteResistanceData overwriteResistanceData) {
        if (null == overwriteResistanceData) {
            return;
        }
        int resistanceLF20;
        int resistanceLF20LowByte;
        int resistanceLF20HightByte;
        int resistanceLF100;
        int resistanceLF100LowByte;
        int resistanceLF100HightByte;
        int resistanceRF20;
        int resistanceRF20LowByte;
        int resistanceRF20HightByte;
        int resistanceRF100;
        int resistanceRF100LowByte;
        int resistanceRF100HightByte;
        int resistanceLH20;
        int resistanceLH20LowByte;
        int resistanceLH20HightByte;
        // cmdtype selects which half of the ten resistances goes out. 1 sends LF20, LF100, RF20,
        // RF100 and LH20 under function code 0x21; 2 sends the other five under 0x22. Any other
        // value, or null resistance data, sends nothing. Sending all ten takes two calls.
        if (1 == cmdtype) {
            EightResistanceData resistanceData = overwriteResistanceData.getData();
            if (null == resistanceData) {
                return;
            }
            //LF20
            double resistanceLF20Double = resistanceData.getResistanceLF20();
            // Each resistance is scaled by 10, rounded, then split into low and high bytes.
            // Example: 512.34 becomes 5123 = 0x1403, sent as 03 14. Sixteen bits hold values up to
            // 6553.5; higher bits are dropped.
            resistanceLF20 = (int) Math.round(resistanceLF20Double * 10);
            resistanceLF20LowByte = resistanceLF20 & 0xff;
            resistanceLF20HightByte = (resistanceLF20 >> 8) & 0xff;
            //LF100
            double resistanceLF100Double = resistanceData.getResistanceLF100();
            resistanceLF100 = (int) Math.round(resistanceLF100Double * 10);
            resistanceLF100LowByte = resistanceLF100 & 0xff;
            resistanceLF100HightByte = (resistanceLF100 >> 8) & 0xff;
            //RF20
            double resistanceRF20Double = resistanceData.getResistanceRF20();
            resistanceRF20 = (int) Math.round(resistanceRF20Double * 10);
            resistanceRF20LowByte = resistanceRF20 & 0xff;
            resistanceRF20HightByte = (resistanceRF20 >> 8) & 0xff;
            //RF100
            double resistanceRF100Double = resistanceData.getResistanceRF100();
            resistanceRF100 = (int) Math.round(resistanceRF100Double * 10);
            resistanceRF100LowByte = resistanceRF100 & 0xff;
            resistanceRF100HightByte = (resistanceRF100 >> 8) & 0xff;

            //LH20
            double resistanceLH20Double = resistanceData.getResistanceLH20();
            resistanceLH20 = (int) Math.round(resistanceLH20Double * 10);
            resistanceLH20LowByte = resistanceLH20 & 0xff;
            resistanceLH20HightByte = (resistanceLH20 >> 8) & 0xff;

            WspCmd wspCmd = new WspCmd();
            wspCmd.setUuid("0000ffe2-0000-1000-8000-00805f9b34fb");
            List<Byte> tempList = new ArrayList<>();
            // Packet is 0x17, the function code, the user index byte, five little-endian 16-bit
            // values and the checksum, for 14 bytes in total.
            tempList.add((byte) 0x17);//cmd
            tempList.add((byte) 0x21);//功能码
            tempList.add((byte) overwriteResistanceData.getUserIndex());
            tempList.add((byte) resistanceLF20LowByte);
            tempList.add((byte) resistanceLF20HightByte);
            tempList.add((byte) resistanceLF100LowByte);
            tempList.add((byte) resistanceLF100HightByte);
            tempList.add((byte) resistanceRF20LowByte);
            tempList.add((byte) resistanceRF20HightByte);
            tempList.add((byte) resistanceRF100LowByte);
            tempList.add((byte) resistanceRF100HightByte);
            tempList.add((byte) resistanceLH20LowByte);
            tempList.add((byte) resistanceLH20HightByte);
            int checkSum = 0;
            for (int i = 0; i < tempList.size(); i++) {
                checkSum += tempList.get(i);
            }
            tempList.add((byte) checkSum);
            wspCmd.setData(ConvertUtils.listToBytes(tempList));
            QNWspLogger.innerD("overwriteResistance pack1：" + ConvertUtils.bytesToHexStr(ConvertUtils.listToBytes(tempList)));
            scaleWspBleManager.addWspCmd(wspCmd);

        } else if (2 == cmdtype) {
            EightResistanceData resistanceData = overwriteResistanceData.getData();
            if (null == resistanceData) {
                return;
            }
            //LH100
            double resistanceLH100Double = resistanceData.getResistanceLH100();
            // Uses the same scaling as the first packet: value times 10, rounded, sent low byte
            // first.
            int resistanceLH100 = (int) Math.round(resistanceLH100Double * 10);
            int resistanceLH100LowByte = resistanceLH100 & 0xff;
            int resistanceLH100HightByte = (resistanceLH100 >> 8) & 0xff;
            //RH20
            double resistanceRH20Double = resistanceData.getResistanceRH20();
            int resistanceRH20 = (int) Math.round(resistanceRH20Double * 10);
            int resistanceRH20LowByte = resistanceRH20 & 0xff;
            int resistanceRH20HightByte = (resistanceRH20 >> 8) & 0xff;
            //RH100
            double resistanceRH100Double = resistanceData.getResistanceRH100();
            int resistanceRH100 = (int) Math.round(resistanceRH100Double * 10);
            int resistanceRH100LowByte = resistanceRH100 & 0xff;
            int resistanceRH100HightByte = (resistanceRH100 >> 8) & 0xff;
            //T20
            double resistanceT20Double = resistanceData.getResistanceT20();
            int resistanceT20 = (int) Math.round(resistanceT20Double * 10);
            int resistanceT20LowByte = resistanceT20 & 0xff;
            int resistanceT20HightByte = (resistanceT20 >> 8) & 0xff;
            //T100
            double resistanceT100Double = resistanceData.getResistanceT100();
            int resistanceT100 = (int) Math.round(resistanceT100Double * 10);
            int resistanceT100LowByte = resistanceT100 & 0xff;
            int resistanceT100HightByte = (resistanceT100 >> 8) & 0xff;

            WspCmd wspCmd = new WspCmd();
            wspCmd.setUuid("0000ffe2-0000-1000-8000-00805f9b34fb");
            List<Byte> tempList = new ArrayList<>();
            // Framing matches the first packet except for function code 0x22 and the five values
            // LH100, RH20, RH100, T20 and T100.
            tempList.add((byte) 0x17);//cmd
            tempList.add((byte) 0x22);//功能码
            tempList.add((byte) overwriteResistanceData.getUserIndex());
            tempList.add((byte) resistanceLH100LowByte);
            tempList.add((byte) resistanceLH100HightByte);
            tempList.add((byte) resistanceRH20LowByte);
            tempList.add((byte) resistanceRH20HightByte);
            tempList.add((byte) resistanceRH100LowByte);
            tempList.add((byte) resistanceRH100HightByte);
            tempList.add((byte) resistanceT20LowByte);
            tempList.add((byte) resistanceT20HightByte);
            tempList.add((byte) resistanceT100LowByte);
            tempList.add((byte) resistanceT100HightByte);
            int checkSum = 0;
            for (int i = 0; i < tempList.size(); i++) {
                checkSum += tempList.get(i);
            }
            tempList.add((byte) checkSum);
            wspCmd.setData(ConvertUtils.listToBytes(tempList));
            QNWspLogger.innerD("overwriteResistance pack2：" + ConvertUtils.bytesToHexStr(ConvertUtils.listToBytes(tempList)));
            scaleWspBleManager.addWspCmd(wspCmd);

        }
    }

    @Override
    public void playVoiceBroadcast(int voice) {
        // Command 0x0E. The voice number is truncated to one byte, so voice 1 gives 0E 01 00 0F.
        byte cmd = 14;
        byte playVoice = (byte) voice;
        byte endOfTransfer = 0;

        WspCmd wspCmd = new WspCmd();
        wspCmd.setUuid("0000ffe2-0000-1000-8000-00805f9b34fb");
        List<Byte> weightUnitList = new ArrayList<>();
        weightUnitList.add(cmd);
        weightUnitList.add(playVoice);
        weightUnitList.add(endOfTransfer);

        int checkSum = 0;
        for (int i = 0; i < weightUnitList.size(); i++) {
            checkSum += weightUnitList.get(i);
        }
        weightUnitList.add((byte) checkSum);
        wspCmd.setData(ConvertUtils.listToBytes(weightUnitList));
        QNWspLogger.innerD("APP控制固定语音播放命令：" + ConvertUtils.bytesToHexStr(ConvertUtils.listToBytes(weightUnitList)));
        scaleWspBleManager.addWspCmd(wspCmd);
    }

    @Override
    public void queryWifiConnectStatus() {
        // Goes to the 0xfff2 characteristic also used by the other Wi-Fi methods. The bytes come
        // entirely from CmdBuilder.buildCmd with arguments 0x76 and 0x01, and no checksum is added
        // here.
        WspCmd wifiRouterDataCmd = new WspCmd();
        wifiRouterDataCmd.setUuid("0000fff2-0000-1000-8000-00805f9b34fb");
        byte[] data = CmdBuilder.buildCmd(0x76, 0x01);
        wifiRouterDataCmd.setData(data);
        QNWspLogger.innerD("查询WIFI连接命令：" + ConvertUtils.bytesToHexStr(data));
        scaleWspBleManager.addWspCmd(wifiRouterDataCmd);
    }

    @Override
    public void readBody() {
        // 0x2A9C is the standard Body Composition Measurement characteristic. Only the UUID is
        // set, with no payload and no user index. The same holds for readBodySupport, readSN,
        // readWeight and readWeightSupport.
        WspCmd wspBodyCmd = new WspCmd();
        wspBodyCmd.setUuid("00002a9c-0000-1000-8000-00805f9b34fb");
        QNWspLogger.innerD("使能人体成分数据命令");
        scaleWspBleManager.addWspCmd(wspBodyCmd);
    }

    @Override
    public void readBodySupport() {
        WspCmd wspBodySupport = new WspCmd();
        // 0x2A9B is the standard Body Composition Feature characteristic.
        wspBodySupport.setUuid("00002a9b-0000-1000-8000-00805f9b34fb");
        QNWspLogger.innerD("读取人体成分支持特征命令");
        scaleWspBleManager.addWspCmd(wspBodySupport);
    }

    @Override
    public void readSN() {

        WspCmd wspSNCmd = new WspCmd();
        // 0x2A25 is the standard Serial Number String characteristic.
        wspSNCmd.setUuid("00002a25-0000-1000-8000-00805f9b34fb");
        QNWspLogger.innerD("读取SN命令");
        scaleWspBleManager.addWspCmd(wspSNCmd);
    }

    @Override
    public void readWeight() {
        WspCmd wspWeightCmd = new WspCmd();
        // 0x2A9D is the standard Weight Measurement characteristic.
        wspWeightCmd.setUuid("00002a9d-0000-1000-8000-00805f9b34fb");
        QNWspLogger.innerD("使能体重数据命令");
        scaleWspBleManager.addWspCmd(wspWeightCmd);
    }

    @Override
    public void readWeightSupport() {

        WspCmd wspWeightSupport = new WspCmd();
        // 0x2A9E is the standard Weight Scale Feature characteristic.
        wspWeightSupport.setUuid("00002a9e-0000-1000-8000-00805f9b34fb");
        QNWspLogger.innerD("读取体重支持特征命令");
        scaleWspBleManager.addWspCmd(wspWeightSupport);
    }

    @Override
    public void readWeightUnit() {
        // Command 3 with type 1 reads the unit; writeWeightUnit uses the same command with type 0.
        // The packet is 03 01 00 04.
        byte cmd = 3;
        byte type = 1;
        byte endOfTransfer = 0;

        WspCmd wspCmd = new WspCmd();
        wspCmd.setUuid("0000ffe2-0000-1000-8000-00805f9b34fb");
        List<Byte> weightUnitList = new ArrayList<>();
        weightUnitList.add(cmd);
        weightUnitList.add(type);
        weightUnitList.add(endOfTransfer);

        int checkSum = 0;
        for (int i = 0; i < weightUnitList.size(); i++) {
            checkSum += weightUnitList.get(i);
        }
        weightUnitList.add((byte) checkSum);
        wspCmd.setData(ConvertUtils.listToBytes(weightUnitList));
        QNWspLogger.innerD("发送读取体重单位命令：" + ConvertUtils.bytesToHexStr(ConvertUtils.listToBytes(weightUnitList)));
        scaleWspBleManager.addWspCmd(wspCmd);

    }

    @Override
    public void readWspDeviceInfo() {

        WspCmd wspCmd = new WspCmd();
        wspCmd.setUuid("0000ffe2-0000-1000-8000-00805f9b34fb");
        List<Byte> weightUnitList = new ArrayList<>();
        // The checksum is written as a constant: 0x10 + 0x01 + 0x00 = 0x11. Changing any byte
        // above means updating it by hand.
        weightUnitList.add((byte) 0x10);// CMD
        weightUnitList.add((byte) 0x01);// COMMAND_TYPE
        weightUnitList.add((byte) 0x00);// LENGTH_OF_PAYLOAD
        weightUnitList.add((byte) 0x11);// CHECKSUM
        wspCmd.setData(ConvertUtils.listToBytes(weightUnitList));
        QNWspLogger.innerD("读取WSP设备支持信息：" + ConvertUtils.bytesToHexStr(ConvertUtils.listToBytes(weightUnitList)));
        scaleWspBleManager.addWspCmd(wspCmd);
    }

    @Override
    public void registerUser(int key) {
        WspCmd wspCmd = new WspCmd();
        wspCmd.setUuid("00002a9f-0000-1000-8000-00805f9b34fb");

        // 0x2A9F is the standard User Control Point, and opcode 0x01 registers a new user with a
        // consent code. Example: key 1234 = 0x04D2 gives 01 D2 04.
        List<Byte> dataList = new ArrayList<>();
        // Unlike visitUser, no user index is set on the command and no index byte is sent. Only
        // the 16-bit key goes out, little-endian.
        dataList.add((byte) 0x01);
        dataList.add((byte) (key & 0xff));
        dataList.add((byte) ((key >> 8) & 0xff));

        wspCmd.setData(ConvertUtils.listToBytes(dataList));
        QNWspLogger.innerD("注册用户命令:" + ConvertUtils.bytesToHexStr(ConvertUtils.listToBytes(dataList)));

        scaleWspBleManager.addWspCmd(wspCmd);
    }

    @Override
    public void reset() {
        WspCmd wspCmd = new WspCmd();
        wspCmd.setUuid("0000ffe2-0000-1000-8000-00805f9b34fb");
        List<Byte> tempList = new ArrayList<>();
        // Constant packet with a precomputed checksum: 0x11 + 0x01 + 0x00 = 0x12.
        tempList.add((byte) 0x11);// cmd
        tempList.add((byte) 0x01); // COMMAND_TYPE
        tempList.add((byte) 0x00);// LENGTH_OF_PAYLOAD
        tempList.add((byte) 0x12);// CHECKSUM
        wspCmd.setData(ConvertUtils.listToBytes(tempList));
        QNWspLogger.innerD("reset：" + ConvertUtils.bytesToHexStr(ConvertUtils.listToBytes(tempList)));
        scaleWspBleManager.addWspCmd(wspCmd);
    }

    @Override
    public void scaleControl(UserInfo userInfo) {
        // In the packet, the display-control value from getCtrlWr comes before the user index and
        // the refresh value from getCtrlValue comes after it. Each is truncated to one byte.
        int userId = userInfo.getUserIndex();
        int displayControl = userInfo.getCtrlWr();
        int refreshControl = userInfo.getCtrlValue();
        WspCmd wspCmd = new WspCmd();
        wspCmd.setUuid("0000ffe2-0000-1000-8000-00805f9b34fb");
        List<Byte> tempList = new ArrayList<>();
        tempList.add((byte) 0x13);// cmd
        tempList.add((byte) displayControl);
        tempList.add((byte) userId);// 用户ID
        tempList.add((byte) refreshControl);
        int checkSum = 0;
        for (int i = 0; i < tempList.size(); i++) {
            checkSum += tempList.get(i);
        }
        tempList.add((byte) checkSum);
        wspCmd.setData(ConvertUtils.listToBytes(tempList));
        QNWspLogger.innerD("scaleControl:" + ConvertUtils.bytesToHexStr(ConvertUtils.listToBytes(tempList)));
        scaleWspBleManager.addWspCmd(wspCmd);
    }

    @Override
    public void sendWIFIData(byte[] packetData) {
        // The packet is forwarded unchanged, so any framing and checksum must already be in
        // packetData.
        WspCmd wspCmd = new WspCmd();
        wspCmd.setUuid("0000fff2-0000-1000-8000-00805f9b34fb");
        wspCmd.setData(packetData);
        QNWspLogger.innerD("发送WIFI配置或者服务配置数据命令：" + ConvertUtils.bytesToHexStr(packetData));
        scaleWspBleManager.addWspCmd(wspCmd);
    }

    @Override
    public void sendWspAdjustVisitorData(ScaleMeasuredBean data) {

        WspCmd sendWspCmd = new WspCmd();
        sendWspCmd.setUuid("0000ffe2-0000-1000-8000-00805f9b34fb");

        // Body fat and BMI are sent times 10, rounded. Muscle arrives as a percentage and is
        // turned into mass times 10: 40 percent of 70.0 gives 28.0, sent as 280 = 0x0118, i.e. 18
        // 01.
        int fat = (int) Math.round(data.getData().getBodyfat() * 10);
        int bmi = (int) Math.round(data.getData().getBmi() * 10);
        int muscle = (int) Math.round(data.getData().getMuscle() / 100.0 * data.getData().getWeight() * 10);
        List<Byte> adjustVisitorDataList = new ArrayList<>();
        // Packet is 0x16, then fat, BMI and muscle mass as little-endian 16-bit values, then the
        // checksum. Body fat 22.5 becomes 225, sent as E1 00.
        adjustVisitorDataList.add((byte) 0x16);
        adjustVisitorDataList.add((byte) (fat & 0xFF));
        adjustVisitorDataList.add((byte) ((fat >> 8) & 0xFF));
        adjustVisitorDataList.add((byte) (bmi & 0xFF));
        adjustVisitorDataList.add((byte) ((bmi >> 8) & 0xFF));
        adjustVisitorDataList.add((byte) (muscle & 0xFF));
        adjustVisitorDataList.add((byte) ((muscle >> 8) & 0xFF));
        int checkSum = 0;
        for (int i = 0; i < adjustVisitorDataList.size(); i++) {
            checkSum += adjustVisitorDataList.get(i);
        }
        adjustVisitorDataList.add((byte) checkSum);
        sendWspCmd.setData(ConvertUtils.listToBytes(adjustVisitorDataList));
        QNWspLogger.innerD("sendAdjustVisitorData：" + ConvertUtils.bytesToHexStr(ConvertUtils.listToBytes(adjustVisitorDataList)));
        scaleWspBleManager.addWspCmd(sendWspCmd);
    }

    @Override
    public void setFatMeasurementSwitch(boolean is8e,boolean isBip) {
        List<Byte> cmdList = new ArrayList<>();
        cmdList.add((byte)25);//cmd
        // Bit 0 is set when is8e is false, and bit 1 when isBip is true. is8e false with isBip
        // true gives 3, so the packet is 19 03 1C.
        cmdList.add((byte)((!is8e ? 1 : 0)|((isBip ? 1 : 0)<<1)));//内容
        int checkSum = 0;
        for (int i = 0; i < cmdList.size(); i++) {
            checkSum += cmdList.get(i);
        }
        cmdList.add((byte) checkSum);//校验和
        WspCmd wspCmd = new WspCmd();
        wspCmd.setUuid("0000ffe2-0000-1000-8000-00805f9b34fb");
        wspCmd.setData(ConvertUtils.listToBytes(cmdList));
        QNWspLogger.innerD("setFatMeasurementSwitch："+ConvertUtils.bytesToHexStr(ConvertUtils.listToBytes(cmdList)));
        scaleWspBleManager.addWspCmd(wspCmd);
    }

    @Override
    public void setScaleControlIndicate(int showIndex, IndicateConfig config) {
        WspCmd wspCmd = new WspCmd();
        wspCmd.setUuid("0000ffe2-0000-1000-8000-00805f9b34fb");

        // Ten display flags map to bits 0 through 9. Example: user name, fat and sound set give
        // 0x001 | 0x008 | 0x200 = 0x209.
        int bit0 = config.isShowUserName() ? (0x1 << 0) : 0;
        int bit1 = config.isShowBmi() ? (0x1 << 1) : 0;
        int bit2 = config.isShowBone() ? (0x1 << 2) : 0;
        int bit3 = config.isShowFat() ? (0x1 << 3) : 0;
        int bit4 = config.isShowMuscle() ? (0x1 << 4) : 0;
        int bit5 = config.isShowWater() ? (0x1 << 5) : 0;
        int bit6 = config.isShowHeartRate() ? (0x1 << 6) : 0;
        int bit7 = config.isShowWeather() ? (0x1 << 7) : 0;
        int bit8 = config.isWeightExtend() ? (0x1 << 8) : 0;
        int bit9 = config.isSound() ? (0x1 << 9) : 0;
        int indicateIndex = bit0 | bit1 | bit2 | bit3 | bit4 | bit5 | bit6 | bit7 | bit8 | bit9;

        List<Byte> adjustVisitorDataList = new ArrayList<>();
        adjustVisitorDataList.add((byte) 0x0A);// 命令号	Uint8
        adjustVisitorDataList.add((byte) showIndex);// 显示号  Uint8
        // The mask goes out low byte first, so 0x209 is sent as 09 02. Bits 8 and 9 land in the
        // second byte.
        adjustVisitorDataList.add((byte) (indicateIndex & 0xFF));
        adjustVisitorDataList.add((byte) ((indicateIndex >> 8) & 0xFF));
        int checkSum = 0;
        for (int i = 0; i < adjustVisitorDataList.size(); i++) {
            checkSum += adjustVisitorDataList.get(i);
        }
        adjustVisitorDataList.add((byte) checkSum);

        wspCmd.setData(ConvertUtils.listToBytes(adjustVisitorDataList));
        QNWspLogger.innerD("APP设置/读取秤端控制显示指标："+ConvertUtils.bytesToHexStr(ConvertUtils.listToBytes(adjustVisitorDataList)));
        scaleWspBleManager.addWspCmd(wspCmd);
    }

    @Override
    public void setScaleLocationInfo(String longitude, String latitude) {
        WspCmd wspCmd = new WspCmd();
        wspCmd.setUuid("0000ffe2-0000-1000-8000-00805f9b34fb");

        List<Byte> locaInfoList = new ArrayList<>();
        // Command 0x08, then the latitude characters, then the longitude characters, the reverse
        // of the parameter order. No length or separator byte is placed between them, and the
        // checksum covers every byte.
        locaInfoList.add((byte) 0x08);
        byte[] latAscii = ConvertUtils.strToAscii(latitude);
        for (int i = 0; i < latAscii.length; i++){
            locaInfoList.add(latAscii[i]);
        }
        byte[] lonAscii = ConvertUtils.strToAscii(longitude);
        for (int i = 0; i < lonAscii.length; i++){
            locaInfoList.add(lonAscii[i]);
        }

        int checkSum = 0;
        for (int i = 0; i < locaInfoList.size(); i++) {
            checkSum += locaInfoList.get(i);
        }
        locaInfoList.add((byte) checkSum);
        wspCmd.setData(ConvertUtils.listToBytes(locaInfoList));
        QNWspLogger.innerD("设置秤端位置信息："+ConvertUtils.bytesToHexStr(ConvertUtils.listToBytes(locaInfoList)));
        QNWspLogger.innerD("longitude="+longitude+"，" + "latitude=" +latitude);
        scaleWspBleManager.addWspCmd(wspCmd);
    }

    @Override
    public void setScaleUserName(int userIndex, int userNameLength, String userName) {
        WspCmd wspCmd = new WspCmd();
        wspCmd.setUuid("0000ffe2-0000-1000-8000-00805f9b34fb");

        List<Byte> adjustVisitorDataList = new ArrayList<>();
        // Packet is 0x09, the user index byte, the declared name length, up to five name bytes,
        // then the checksum.
        adjustVisitorDataList.add((byte) 0x09);
        adjustVisitorDataList.add((byte) userIndex);

        int maxLength = 5;

        // The length byte comes from userNameLength capped at 5, not from the string, while the
        // appended bytes come from the string itself. The two agree only when the caller passes
        // the string's length. userNameLength 8 is sent as 5.
        adjustVisitorDataList.add((byte) ((userNameLength > maxLength) ? maxLength : userNameLength));
        //必须用大写
        userName = userName.toUpperCase();

        if (userName.length() > 0) {
            byte[] userNameBytes = ConvertUtils.strToAscii(userName);
            // Characters past the fifth are dropped: "scalebox" goes out as the ASCII bytes of
            // "SCALE".
            int validLength = userName.length() > maxLength ? maxLength : userName.length();
            for (int i = 0; i < validLength; i++) {
                adjustVisitorDataList.add(userNameBytes[i]);
            }
        }
        int checkSum = 0;
        for (int i = 0; i < adjustVisitorDataList.size(); i++) {
            checkSum += adjustVisitorDataList.get(i);
        }
        adjustVisitorDataList.add((byte) checkSum);

        wspCmd.setData(ConvertUtils.listToBytes(adjustVisitorDataList));
        QNWspLogger.innerD("设置秤端用户名："+ConvertUtils.bytesToHexStr(ConvertUtils.listToBytes(adjustVisitorDataList)));
        scaleWspBleManager.addWspCmd(wspCmd);
    }

    @Override
    public void setUserAge(int userIndex, int age) {
        // Ages below 3 are raised to 3. There is no upper bound, and only the low byte of the age
        // is sent.
        int minAge = 3;
        if (age < minAge) {
            QNWspLogger.d("设置用户年龄，用户年龄为" + age
                    + ",改为"+minAge+"岁");
            age = minAge;
        }
        WspCmd ageCmd = new WspCmd();
        ageCmd.setUserIndex(userIndex);
        // 0x2A80 is the standard Age characteristic, written as one unsigned byte. The user index
        // on the command, not the payload, ties the value to a user.
        ageCmd.setUuid("00002a80-0000-1000-8000-00805f9b34fb");

        List<Byte> dataList = new ArrayList<>();
        dataList.add((byte) (age & 0xff));

        ageCmd.setData(ConvertUtils.listToBytes(dataList));
        QNWspLogger.innerD("设置用户年龄命令:" + ConvertUtils.bytesToHexStr(ConvertUtils.listToBytes(dataList)));

        scaleWspBleManager.addWspCmd(ageCmd);

    }

    @Override
    public void setUserAlgorithm(int userIndex, int algorithmCode, int athleteType) {

        WspCmd wspCmd = new WspCmd();
        wspCmd.setUserIndex(userIndex);
        // The payload is two raw bytes, algorithm code then athlete type, with no checksum.
        wspCmd.setUuid("00002aff-0000-1000-8000-00805f9b34fb");

        List<Byte> dataList = new ArrayList<>();
        dataList.add((byte) algorithmCode);
        dataList.add((byte) athleteType);

        wspCmd.setData(ConvertUtils.listToBytes(dataList));
        QNWspLogger.innerD("设置用户算法命令:" + ConvertUtils.bytesToHexStr(ConvertUtils.listToBytes(dataList)));
        scaleWspBleManager.addWspCmd(wspCmd);
    }

    @Override
    public void setUserBirthDay(int userIndex, Date date) {
        WspCmd wspCmd = new WspCmd();
        wspCmd.setUserIndex(userIndex);

        wspCmd.setUuid("00002a85-0000-1000-8000-00805f9b34fb");

        // Fields are read in the default time zone, unlike syncTime, which converts to UTC. A null
        // date throws when setTime reads it.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        // Calendar months start at 0, hence the +1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        List<Byte> dataList = new ArrayList<>();
        // Standard Date of Birth layout: year as two bytes with the low byte first, then month 1
        // to 12, then day of month.
        dataList.add((byte)(year & 0xff));
        dataList.add((byte) ((year >> 8) & 0xff));
        dataList.add((byte)month);
        dataList.add((byte)day);

        wspCmd.setData(ConvertUtils.listToBytes(dataList));
        QNWspLogger.innerD("设置用户出生日期命令:" + ConvertUtils.bytesToHexStr(ConvertUtils.listToBytes(dataList)));

        scaleWspBleManager.addWspCmd(wspCmd);

    }

    @Override
    public void setUserGender(int userIndex, int gender) {
        WspCmd wspCmd = new WspCmd();
        // 0x2A8C is the standard Gender characteristic. The value is truncated to one byte and not
        // range-checked.
        wspCmd.setUuid("00002a8c-0000-1000-8000-00805f9b34fb");
        wspCmd.setUserIndex(userIndex);
        List<Byte> dataList = new ArrayList<>();
        dataList.add((byte) gender);
        wspCmd.setData(ConvertUtils.listToBytes(dataList));
        QNWspLogger.innerD("设置用户性别命令:" + ConvertUtils.bytesToHexStr(ConvertUtils.listToBytes(dataList)));
        scaleWspBleManager.addWspCmd(wspCmd);

    }

    @Override
    public void setUserHeight(int userIndex, int height) {

        // Height is clamped to 40 through 240 before sending, so 30 becomes 40 and 250 becomes
        // 240.
        int minHeight = 40;
        int maxHeight = 240;
        if(height < minHeight){
            QNWspLogger.d("设置用户身高，用户身高为" + height
                    + ",改为"+minHeight);
            height = minHeight;
        }else if(height > maxHeight){
            QNWspLogger.d("设置用户身高，用户身高为" + height
                    + ",改为"+maxHeight);
            height = maxHeight;
        }

        WspCmd wspCmd = new WspCmd();
        wspCmd.setUserIndex(userIndex);
        wspCmd.setUuid("00002a8e-0000-1000-8000-00805f9b34fb");
        List<Byte> dataList = new ArrayList<>();
        // 0x2A8E Height is sent as a little-endian 16-bit value: 175 gives AF 00.
        dataList.add((byte) (height & 0xff));
        dataList.add((byte) ((height >> 8) & 0xff));
        wspCmd.setData(ConvertUtils.listToBytes(dataList));
        QNWspLogger.innerD("设置用户身高命令:" + ConvertUtils.bytesToHexStr(ConvertUtils.listToBytes(dataList)));
        scaleWspBleManager.addWspCmd(wspCmd);
    }

    @Override
    public void setUserVoiceBroadcast(VoiceBroadcastConfig config) {
        WspCmd wspCmd = new WspCmd();
        wspCmd.setUuid("0000ffe2-0000-1000-8000-00805f9b34fb");

        List<Byte> userVoiceList = new ArrayList<>();

        // Command 0x0F. The mute byte is 0 when muted and 1 otherwise, the inverse of the flag.
        userVoiceList.add((byte) 0x0F);

        userVoiceList.add(config.isMute() ? (byte) 0 : (byte) 1);

        int userIndex = config.getUserIndex();

        // A user index of zero or below is sent as 0xFF.
        userVoiceList.add(userIndex > 0 ? (byte) userIndex :  (byte) -1);

        userVoiceList.add((byte) config.getVoiceStyle());

        // Four announcement flags occupy bits 0 to 3: weight, body fat, weight trend and distance
        // to target. All four set give 0x0F.
        int bit0 = config.isVoiceWeight() ? (0x1 << 0) : 0;

        int bit1 = config.isVoiceBodyfat() ? (0x1 << 1) : 0;

        int bit2 = config.isVoiceWeightTrend() ? (0x1 << 2) : 0;

        int bit3 = config.isVoiceWeightTargetDistance() ? (0x1 << 3) : 0;

        int voiceIndication = bit0 | bit1 | bit2 | bit3;


        // A zero byte precedes the flag byte. The flags fit in one byte, so only the low eight
        // bits are sent.
        userVoiceList.add((byte) 0);

        userVoiceList.add((byte) (voiceIndication  & 0xFF));

        userVoiceList.add((byte) config.getWeightType());

        userVoiceList.add((byte) config.getWeightTrend());


        // Target weight is scaled by 100 and rounded, then sent high byte first, as in the OTA
        // size fields but unlike the other 16-bit fields here. 65.5 gives 6550 = 0x1996, sent as
        // 19 96.
        int value = (int)Math.round(config.getDestWeight() * 100);

        userVoiceList.add((byte) ((value >> 8) & 0xFF));

        userVoiceList.add((byte) (value  & 0xFF));


        // The schedule byte comes last before the checksum over all preceding bytes.
        userVoiceList.add((byte) config.getDestWeighSchedule());


        int checkSum = 0;
        for (int i = 0; i < userVoiceList.size(); i++) {
            checkSum += userVoiceList.get(i);
        }
        userVoiceList.add((byte) checkSum);

        wspCmd.setData(ConvertUtils.listToBytes(userVoiceList));
        QNWspLogger.innerD("设置用户语音功能："+ConvertUtils.bytesToHexStr(ConvertUtils.listToBytes(userVoiceList)));
        scaleWspBleManager.addWspCmd(wspCmd);

    }

    @Override
    public void startBleOTA(int resHeadType, long fileSize) {

        WspCmd wspCmd = new WspCmd();
        wspCmd.setUuid("0000ffe2-0000-1000-8000-00805f9b34fb");
        List<Byte> tempList = new ArrayList<>();
        // Command 0x12 with type 1, the resource-header type byte, then the file size as 32 bits
        // with the high byte first; bits above 32 are dropped. 123456 = 0x0001E240 goes out as 00
        // 01 E2 40.
        tempList.add((byte) 0x12);// cmd
        tempList.add((byte)0x01); // COMMAND_TYPE
        tempList.add((byte) resHeadType);
        tempList.add((byte) ((fileSize >> 24) & 0xFF));
        tempList.add((byte) ((fileSize >> 16) & 0xFF));
        tempList.add((byte) ((fileSize >> 8) & 0xFF));
        tempList.add((byte) (fileSize & 0xFF));
        int checkSum = 0;
        for (int i = 0; i < tempList.size(); i++) {
            checkSum += tempList.get(i);
        }
        tempList.add((byte) checkSum);
        wspCmd.setData(ConvertUtils.listToBytes(tempList));
        QNWspLogger.innerD("startBleOTA："+ConvertUtils.bytesToHexStr(ConvertUtils.listToBytes(tempList)));
        scaleWspBleManager.addWspCmd(wspCmd);
    }

    @Override
    public void startOTA(int resHeadType, long fileSize) {

        WspCmd wspOTACmd = new WspCmd();
        wspOTACmd.setUuid("0000ffe2-0000-1000-8000-00805f9b34fb");
        List<Byte> tempList = new ArrayList<>();
        // Same layout as startBleOTA under command 0x04. The int mask literals widen to long with
        // sign extension, but the cast to byte keeps only the low eight bits, so the bytes equal
        // startBleOTA's plain shifts.
        tempList.add((byte) 0x04);// cmd
        tempList.add((byte) 0x01);// COMMAND_TYPE
        tempList.add((byte) resHeadType);
        tempList.add((byte) ((fileSize & 0xff000000) >> 24));
        tempList.add((byte) ((fileSize & 0x00ff0000) >> 16));
        tempList.add((byte) ((fileSize & 0x0000ff00) >> 8));
        tempList.add((byte) (fileSize & 0x000000ff));
        int checkSum = 0;
        for (int i = 0; i < tempList.size(); i++) {
            checkSum += tempList.get(i);
        }
        tempList.add((byte) checkSum);
        wspOTACmd.setData(ConvertUtils.listToBytes(tempList));

		QNWspLogger.innerD("设置OTA命令：" + ConvertUtils.bytesToHexStr(ConvertUtils.listToBytes(tempList)));
        scaleWspBleManager.addWspCmd(wspOTACmd);
    }


    @Override
    public void startWifiScan(int cmdModeFlag) {
        WspCmd wspCmd = new WspCmd();
        wspCmd.setUuid("0000fff2-0000-1000-8000-00805f9b34fb");
        List<Byte> dataList = new ArrayList<>();
        // Packet on the Wi-Fi characteristic is 0x55, a length byte of 4, the mode byte and the
        // checksum. The length byte matches the whole packet, checksum included.
        dataList.add((byte) 0x55);// cmd
        dataList.add((byte) 0x04);// 长度
        // The mode byte is 2 for ROUTER_MODE_JAPAN and 1 for any other flag, so mode 1 gives 55 04
        // 01 5A.
        dataList.add(cmdModeFlag == WspSupportFuction.ROUTER_MODE_JAPAN ? (byte) 0x02 : (byte) 0x01);

        int checkSum = 0;
        for (int i = 0; i < dataList.size(); i++) {
            checkSum += dataList.get(i);
        }
        dataList.add((byte) checkSum);
        wspCmd.setData(ConvertUtils.listToBytes(dataList));
        QNWspLogger.innerD("开启wifi扫描 ModeFlag："+cmdModeFlag);
        QNWspLogger.innerD("开启wifi扫描命令："+ConvertUtils.bytesToHexStr(ConvertUtils.listToBytes(dataList)));
        scaleWspBleManager.addWspCmd(wspCmd);
    }

    @Override
    public void syncTime(Date date) {
        WspCmd wspCmd = new WspCmd();
        // 0x2A2B is the standard Current Time characteristic. No checksum or user index is
        // involved.
        wspCmd.setUuid("00002a2b-0000-1000-8000-00805f9b34fb");

        List<Byte> dataList = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        byte weekDay = 0;
        byte decimalSeconds = 0;

        // Switching the zone after setTime keeps the instant, but the field reads below then
        // return UTC values, so the scale receives UTC rather than local wall time.
        calendar.setTimeZone(new SimpleTimeZone(0, "UTC"));

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        // Calendar counts Sunday as 1 through Saturday as 7, while the standard wants Monday 1
        // through Sunday 7. Subtracting 1 gives Monday 1 and Sunday 0, and Sunday's 0 is then
        // moved to 7.
        weekDay = (byte) (calendar.get(Calendar.DAY_OF_WEEK) - 1);
        if(weekDay == 0){
            weekDay = 7;
        }

        dataList.add((byte) (year & 0xff));
        dataList.add((byte) ((year >> 8) & 0xff));
        dataList.add((byte) month);
        dataList.add((byte) day);
        dataList.add((byte) hour);
        dataList.add((byte) minute);
        dataList.add((byte) second);
        dataList.add(weekDay);
        // The last two bytes fill the standard's fractions-of-second and adjust-reason fields,
        // both 0, for ten bytes in all.
        dataList.add(decimalSeconds);
        dataList.add(decimalSeconds);


        wspCmd.setData(ConvertUtils.listToBytes(dataList));
        QNWspLogger.innerD("同步时间命令:" + ConvertUtils.bytesToHexStr(ConvertUtils.listToBytes(dataList)));
        QNWspLogger.innerD("同步时间命令:" +calendar.getTime().getTime());
        scaleWspBleManager.addWspCmd(wspCmd);
    }

    @Override
    public void syncUserInfo(UserInfo userInfo) {
        QNWspLogger.innerD("设置用户信息如下命令");
        // Consent for the user is enqueued first so the following gender, height, birth date, age
        // and algorithm writes, all tagged with the same index, apply to that user. Six commands
        // go out in this order.
        visitUser(userInfo.getUserIndex(), userInfo.getKey());

        setUserGender(userInfo.getUserIndex(), userInfo.getGender());

        setUserHeight(userInfo.getUserIndex(), userInfo.getHeight());

        setUserBirthDay(userInfo.getUserIndex(), userInfo.getDate());

        // Birth date and age are both sent, each read separately from UserInfo. Age is raised to
        // at least 3 inside setUserAge.
        setUserAge(userInfo.getUserIndex(), userInfo.getAge());
        setUserAlgorithm(userInfo.getUserIndex(), userInfo.getAlgorithm(), userInfo.getSportLevel());
    }

    @Override
    public void totalCustomSet(UserInfo userInfo, WspSupportFuction wspSupportFuction) {
        // Each setting is sent only if the support flags report it. The flags are checked
        // independently, so zero to four commands are enqueued, in this fixed order.
        if (wspSupportFuction.isSupportDisSwitch()) {
            scaleControl(userInfo);
        }
        if (wspSupportFuction.isSupportHideWeight()) {
            isHideWeight(userInfo.isHideWeight());
        }
        if (wspSupportFuction.isSupportCloseHeartRate()) {
            isCloseHeartRate(userInfo.isCloseHeartRate());
        }
        if (wspSupportFuction.isSupportBleTransfer()) {
            isBleTransfer(userInfo.isBleTransfer());
        }
    }

    @Override
    public void updateScaleMeasureRecord(int userIndex, double weight) {
        WspCmd wspCmd = new WspCmd();
        wspCmd.setUuid("0000ffe2-0000-1000-8000-00805f9b34fb");
        // Weight is counted in 0.05 units: 70.0 gives 1400 = 0x0578, sent as 78 05. Sixteen bits
        // cover up to 3276.75.
        int intWeight = (int) Math.round(weight / 0.05);
        List<Byte> tempList = new ArrayList<>();
        // Packet is 0x07, the user index byte, the weight low and high bytes, then the checksum.
        tempList.add((byte) 0x07);// cmd
        tempList.add((byte) userIndex); // 用户ID
        tempList.add((byte) (intWeight & 0xFF));// 重量
        tempList.add((byte) ((intWeight >> 8) & 0xFF));// 重量
        int checkSum = 0;
        for (int i = 0; i < tempList.size(); i++) {
            checkSum += tempList.get(i);
        }
        tempList.add((byte) checkSum);
        wspCmd.setData(ConvertUtils.listToBytes(tempList));
        QNWspLogger.innerD("更新用户最新测量记录："+ConvertUtils.bytesToHexStr(ConvertUtils.listToBytes(tempList)));
        scaleWspBleManager.addWspCmd(wspCmd);

    }

    @Override
    public void visitUser(int userIndex, int key) {
        WspCmd wspCmd = new WspCmd();
        // The index is set on the command object as well as in the payload.
        wspCmd.setUserIndex(userIndex);
        wspCmd.setUuid("00002a9f-0000-1000-8000-00805f9b34fb");

        List<Byte> dataList = new ArrayList<>();
        // Opcode 0x02 of the standard User Control Point requests consent for an existing user.
        // Index 1 with key 1234 gives 02 01 D2 04.
        dataList.add((byte) 0x02);

        // The user index is truncated to one byte. The 16-bit key follows, little-endian.
        dataList.add((byte) userIndex);

        dataList.add((byte) (key & 0xff));
        dataList.add((byte) ((key >> 8) & 0xff));

        wspCmd.setData(ConvertUtils.listToBytes(dataList));
        QNWspLogger.innerD("访问用户命令:" + ConvertUtils.bytesToHexStr(ConvertUtils.listToBytes(dataList)));

        scaleWspBleManager.addWspCmd(wspCmd);

    }


    @Override
    public void writeWeightUnit(int weightUnit) {

        // Command 3 with type 0 writes the unit, and the unit code goes in the third byte. Unit 1
        // gives 03 00 01 04.
        byte cmd = 3;
        byte type = 0;

        WspCmd wspCmd = new WspCmd();
        wspCmd.setUuid("0000ffe2-0000-1000-8000-00805f9b34fb");
        List<Byte> weightUnitList = new ArrayList<>();
        weightUnitList.add(cmd);
        weightUnitList.add(type);

        weightUnitList.add((byte) weightUnit);

        int checkSum = 0;
        for (int i = 0; i < weightUnitList.size(); i++) {
            checkSum += weightUnitList.get(i);
        }
        weightUnitList.add((byte) checkSum);
        wspCmd.setData(ConvertUtils.listToBytes(weightUnitList));
        QNWspLogger.innerD("发送设置体重单位命令："+ ConvertUtils.bytesToHexStr(ConvertUtils.listToBytes(weightUnitList)));
        scaleWspBleManager.addWspCmd(wspCmd);
    }

    @Override
    public void writeWifiReply(byte reply) {
        WspCmd wspCmd = new WspCmd();
        wspCmd.setUuid("0000fff2-0000-1000-8000-00805f9b34fb");
        List<Byte> dataList = new ArrayList<>();
        // Reply to the scale's Wi-Fi scan is 0x57, length 4, the caller's reply byte, then the
        // checksum. Reply 1 gives 57 04 01 5C.
        dataList.add((byte) 0x57);// cmd
        dataList.add((byte) 0x04);// 长度
        dataList.add(reply);

        int checkSum = 0;
        for (int i = 0; i < dataList.size(); i++) {
            checkSum += dataList.get(i);
        }
        dataList.add((byte) checkSum);
        wspCmd.setData(ConvertUtils.listToBytes(dataList));
        QNWspLogger.innerD("回复秤端扫描WIFI："+ConvertUtils.bytesToHexStr(ConvertUtils.listToBytes(dataList)));
        scaleWspBleManager.addWspCmd(wspCmd);

    }

    @Override
    public void writeWifiScanOver() {
        WspCmd wspCmd = new WspCmd();
        wspCmd.setUuid("0000fff2-0000-1000-8000-00805f9b34fb");
        List<Byte> dataList = new ArrayList<>();
        // Fixed packet acknowledging the end of the scan: 59 04 01 5E.
        dataList.add((byte) 0x59);// cmd
        dataList.add((byte) 0x04);// 长度
        dataList.add((byte) 0x01);

        int checkSum = 0;
        for (int i = 0; i < dataList.size(); i++) {
            checkSum += dataList.get(i);
        }
        dataList.add((byte) checkSum);
        wspCmd.setData(ConvertUtils.listToBytes(dataList));
        QNWspLogger.innerD("回复秤端收到wifi结束扫描："+ConvertUtils.bytesToHexStr(ConvertUtils.listToBytes(dataList)));
        scaleWspBleManager.addWspCmd(wspCmd);
    }

}

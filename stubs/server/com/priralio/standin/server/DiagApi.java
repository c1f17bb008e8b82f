package com.priralio.standin.server;

import static com.priralio.standin.server.StandInServer.fail;
import static com.priralio.standin.server.StandInServer.map;
import static com.priralio.standin.server.StandInServer.ok;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Back-end stand-in, basic-diagnosis area: the ECU a supply number (供货号) is fitted to, as the
 * catalogue's level-1 and level-2 codes and the InitEcu code (level 1 = thousands, level 2 =
 * hundreds of the code), and the repair advice for a fault code, written as Markdown from the
 * code itself: the system an SAE P-code belongs to, or the SPN and failure mode of a J1939 code.
 */
public class DiagApi {
    /** Supply numbers this back end knows, each with the InitEcu code of its ECU. */
    final Map<String, Integer> supplies = new LinkedHashMap<>();

    static final String[] SYSTEMS = {"燃油和空气计量", "燃油和空气计量", "燃油和空气计量（喷油器电路）", "点火系统或缺火",
            "辅助排放控制", "车速、怠速控制和辅助输入", "计算机和输出电路", "变速器", "变速器"};
    static final String[][] CHECKS = {
            {"检查相关传感器的插接件和线束有无松动、腐蚀", "测量传感器供电（5V）与信号电压", "对照数据流比较传感器读数与实际工况"},
            {"检查进气系统有无漏气、空滤是否堵塞", "检查燃油压力与燃油品质", "核对油量计量单元的数据流"},
            {"检查对应缸喷油器的线束和插接件", "测量喷油器电阻并与标准值比较", "检查ECU喷油驱动输出，必要时更换喷油器"},
            {"检查曲轴、凸轮轴位置传感器及其信号盘", "检查各缸压缩与喷油是否均匀", "核对转速同步状态数据流"},
            {"检查EGR、后处理相关执行器与管路", "检查排气温度、压差传感器", "执行相关执行器的功能测试"},
            {"检查车速传感器与怠速控制相关线路", "检查油门踏板信号", "核对整车与发动机通讯"},
            {"检查ECU供电、搭铁与主继电器", "检查ECU输出驱动电路有无短路或开路", "确认ECU软件与标定版本，必要时重新刷写"},
            {"检查变速器控制相关线束", "读取变速器控制单元故障码", "核对换挡信号"},
            {"检查变速器控制相关线束", "读取变速器控制单元故障码", "核对换挡信号"}};
    static final String[] FMI = {"数据有效但高于正常范围", "数据有效但低于正常范围", "数据不稳定、间歇或错误",
            "电压高于正常值或对高电位短路", "电压低于正常值或对低电位短路", "电流低于正常值或开路", "电流高于正常值或对地短路",
            "机械系统响应不正确", "频率、脉宽或周期异常", "更新速率异常", "变化速率异常", "故障原因未知", "智能装置或部件故障",
            "超出标定范围", "特殊指示", "高于正常值（最低严重等级）", "高于正常值（中等严重等级）", "低于正常值（最低严重等级）",
            "低于正常值（中等严重等级）", "接收的网络数据错误"};

    DiagApi() {
        supplies.put("3601115-81D", 1505);
        supplies.put("3601115-59D", 1506);
        supplies.put("3601115-A01", 1602);
        supplies.put("3601115-G01", 1603);
        supplies.put("3601010-B12", 2309);
        supplies.put("3601010-T41", 2401);
        supplies.put("3601115-T4C", 2403);
        supplies.put("3601010-LD6", 3601);
    }

    static void register(StandInServer server) {
        DiagApi api = new DiagApi();
        server.route("GET", "/basediagnose/ecuClassification/info/{supplyNo}", r -> {
            Integer code = api.supplies.get(r.param("supplyNo").trim().toUpperCase(Locale.ROOT));
            if (code == null) return fail(500, "未找到供货号对应的控制器");
            return ok(map("lev1Code", code / 1000, "lev2Code", code / 100 % 10, "ecuCode", code));
        });
        server.route("GET", "/dtc/faultSuggestion", r -> {
            String faultCode = r.param("faultCode");
            if (faultCode == null || faultCode.isEmpty()) return fail(500, "故障码不能为空");
            return ok(map("ecuCode", r.intParam("ecuCode", 0), "faultCode", faultCode,
                    "faultSuggestion", advice(r.intParam("ecuCode", 0), faultCode)));
        });
    }

    /** Markdown advice: title, the code's system or SPN/FMI, and the checks in a table. */
    static String advice(int ecuCode, String faultCode) {
        StringBuilder md = new StringBuilder();
        String[] checks;
        if ("ERROR".equals(faultCode)) {
            md.append("## 故障码读取失败\n\n控制器 ").append(ecuCode).append(" 未应答读故障码服务。\n\n");
            checks = new String[]{"确认VCI已连接且指示灯正常", "确认点火开关处于ON档、ECU供电正常", "检查诊断接口CAN/K线与ECU之间的线束",
                    "重新进入控制器后再次读取"};
        } else {
            md.append("## 故障码 ").append(faultCode.trim()).append("\n\n控制器：").append(ecuCode).append("\n\n");
            Matcher spn = Pattern.compile("SPN\\+FMI:([0-9A-F]{6})").matcher(faultCode);
            Matcher p = Pattern.compile("P:?([0-9A-F])([0-9A-F])").matcher(faultCode);
            if (spn.find()) {
                int v = Integer.parseInt(spn.group(1), 16), fmi = v >> 16 & 0x1F;
                int n = (v & 0xFFFF) | (v >> 21 & 0x7) << 16;
                md.append("**SPN**：").append(n).append("，**FMI**：").append(fmi);
                if (fmi < FMI.length) md.append("（").append(FMI[fmi]).append("）");
                md.append("\n\n");
                checks = CHECKS[fmi >= 3 && fmi <= 6 ? 0 : 4];
            } else if (p.find() && p.group(2).charAt(0) <= '8') {
                int system = p.group(2).charAt(0) - '0';
                md.append("**所属系统**：").append(SYSTEMS[system])
                        .append(p.group(1).equals("0") || p.group(1).equals("2") ? "（通用故障码）" : "（制造商故障码）").append("\n\n");
                checks = CHECKS[system];
            } else {
                checks = new String[]{"读取该故障的冻结帧，记录发生时的工况", "检查与该故障相关的线束和插接件", "清除故障后试车，确认故障是否再现"};
            }
        }
        md.append("### 检查步骤\n\n| 步骤 | 内容 |\n| --- | --- |\n");
        for (int i = 0; i < checks.length; i++) md.append("| ").append(i + 1).append(" | ").append(checks[i]).append(" |\n");
        return md.toString();
    }
}

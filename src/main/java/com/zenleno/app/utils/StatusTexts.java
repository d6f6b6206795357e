/*
 * Maps integer status codes to fixed Chinese display labels, one method per status family, each a
 * single switch with a default label for codes it does not list. The methods share no state and
 * never call one another, so editing a label in one family leaves the others alone, even where the
 * same text appears in several.
 */
package com.zenleno.app.utils;

/**
 * 各类状态码对应的显示文本
 */
public class StatusTexts {
    /**
     * 解析订单状态文本
     */

    public static String getOrderStatusText(int orderStatus) {
        String orderStatusText;
        // Codes 0 to 3 have their own labels; any other value, negatives included, falls through
        // to the default unknown-order label.
        switch (orderStatus) {
            case 0:
                orderStatusText = "审核中";
                break;
            case 1:
                orderStatusText = "已发货";
                break;
            case 2:
                orderStatusText = "已完成";
                break;
            case 3:
                orderStatusText = "失效订单";
                break;
            default:
                orderStatusText = "未知订单";
        }
        return orderStatusText;
    }
    /**
     * 解析结算状态文本
     */

    public static String getSettleStatusText(int settleStatus) {
        String settleStatusText;
        // Codes 0, 1 and 2 map to labels; every other code gets the contact-platform text.
        switch (settleStatus) {
            case 0:
                settleStatusText = "结算中";
                break;
            case 1:
                settleStatusText = "已结算";
                break;
            case 2:
                settleStatusText = "已失效";
                break;
            default:
                settleStatusText = "联系平台";
        }
        return settleStatusText;
    }


    /**
     * 解析发货状态文本
     */

    public static String getShipmentStatusText(int shipmentStatus) {
        String shipmentStatusText;
        // Seven codes, 0 through 6, are listed; the default reuses the contact-platform text from
        // getSettleStatusText.
        switch (shipmentStatus) {
            case 0:
                shipmentStatusText = "审核中";
                break;
            case 1:
                shipmentStatusText = "待发货";
                break;
            case 2:
                shipmentStatusText = "已发货";
                break;
            case 3:
                shipmentStatusText = "已完成";
                break;
            case 4:
                shipmentStatusText = "未通过";
                break;
            case 5:
                shipmentStatusText = "已退款";
                break;
            case 6:
                shipmentStatusText = "失败";
                break;
            default:
                shipmentStatusText = "联系平台";
        }
        return shipmentStatusText;
    }

    /**
     * 解析付款状态文本
     */

    public static String getOrderStateText(int orderStateType) {
        String orderStateTypeText;
        // The codes here are not contiguous: only 3, 16 and 17 are listed, and the default returns
        // the same text as 3, so only 16 and 17 produce other labels.
        switch (orderStateType) {
            case 3:
                orderStateTypeText = "已失效";
                break;
            case 16:
                orderStateTypeText = "已付款";
                break;
            case 17:
                orderStateTypeText = "确认收货";
                break;
            default:
                orderStateTypeText = "已失效";
        }
        return orderStateTypeText;
    }

    /**
     * 解析佣金状态文本
     */

    public static String getCommissionStatusText(int commissionStatus) {
        String commissionStatusText;
        // Codes 0, 1 and 2 share one label and 3 and 5 share another; 4 is not listed, so it gets
        // the default along with every other value.
        switch (commissionStatus) {
            case 0:
                commissionStatusText = "进行中";
                break;
            case 1:
                commissionStatusText = "进行中";
                break;
            case 2:
                commissionStatusText = "进行中";
                break;
            case 3:
                commissionStatusText = "结算中";
                break;
            case 5:
                commissionStatusText = "结算中";
                break;
            default:
                commissionStatusText = "已失效";
        }
        return commissionStatusText;
    }

    /**
     * 解析结算状态文本
     */
    public static String getSettlementStatusText(int settlementStatus) {
        String settlementStatusText;
        // Only 0 and 1 are listed; any other value, 2 included, takes the default.
        switch (settlementStatus) {
            case 0:
                settlementStatusText = "进行中";
                break;
            case 1:
                settlementStatusText = "结算中";
                break;
            default:
                settlementStatusText = "已失效";
        }
        return settlementStatusText;
    }

    /**
     * 解析任务状态文本
     */
    public static String getTaskStatusText(int taskStatus) {
        String taskStatusText;
        // As in getOrderStateText, the default repeats a listed label: any unlisted code returns
        // the same text as code 0.
        switch (taskStatus) {
            case 0:
                taskStatusText = "进行中";
                break;
            case 1:
                taskStatusText = "结算中";
                break;
            case 2:
                taskStatusText = "已完成";
                break;
            case 3:
                taskStatusText = "已失效";
                break;
            default:
                taskStatusText = "进行中";
        }
        return taskStatusText;
    }

    /**
     * 解析抽奖状态文本
     */
    public static String getLotteryStatusText(int lotteryStatus) {
        String lotteryStatusText;
        // Codes 0 to 4 each have a distinct label, and the default is a fifth, separate processing
        // label.
        switch (lotteryStatus) {
            case 0:
                lotteryStatusText = "进行中";
                break;
            case 1:
                lotteryStatusText = "开奖中";
                break;
            case 2:
                lotteryStatusText = "未中奖";
                break;
            case 3:
                lotteryStatusText = "已中奖";
                break;
            case 4:
                lotteryStatusText = "已结束";
                break;
            default:
                lotteryStatusText = "处理中";
        }
        return lotteryStatusText;
    }


    /**
     * 解析交易状态文本
     */
    public static String getTradeStatusText(int tradeStatus) {
        String tradeStatusText;
        // The listed codes are 3, 12 and 13; anything else yields the generic unknown text.
        switch (tradeStatus) {
            case 3:
                tradeStatusText = "确认收货";
                break;
            case 12:
                tradeStatusText = "已付款";
                break;
            case 13:
                tradeStatusText = "已失效";
                break;
            default:
                tradeStatusText = "未知";
        }
        return tradeStatusText;
    }


    /**
     * 解析佣金提现状态文本
     */
    public static String getWithdrawStatusText(int withdrawStatus) {
        String withdrawStatusText;
        // Codes 0 to 3 are listed; the default returns the same processing text used as the
        // lottery fallback.
        switch (withdrawStatus) {
            case 0:
                withdrawStatusText = "审核中";
                break;
            case 1:
                withdrawStatusText = "打款中";
                break;
            case 2:
                withdrawStatusText = "已完成";
                break;
            case 3:
                withdrawStatusText = "已失败";
                break;
            default:
                withdrawStatusText = "处理中";
        }
        return withdrawStatusText;
    }


}

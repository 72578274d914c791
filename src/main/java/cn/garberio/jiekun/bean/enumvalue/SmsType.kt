package cn.garberio.jiekun.bean.enumvalue

/**
 * What an SMS code is sent for; `value` is the `smsType` field of `v1/sms/send`.
 */
enum class SmsType(val value: Int) {
    /**
     * These numbers go out as smsType; entry order is free, the value is not.
     */
    REGISTER(1),
    LOGIN(2),
    CHANGEPSD(3),
    CHANGEPHONE(4)
}

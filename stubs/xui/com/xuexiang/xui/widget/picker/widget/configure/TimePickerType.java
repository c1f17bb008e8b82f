// Stand-in for XUI's TimePickerType: which fields the time picker offers; DATE is year, month
// and day.
package com.xuexiang.xui.widget.picker.widget.configure;

public enum TimePickerType {
    DATE
}

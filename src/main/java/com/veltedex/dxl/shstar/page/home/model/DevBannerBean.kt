/*
 * Holds one device record as a data class, with nested data classes for its binders, creator,
 * owner, model, position and to-do entries. All properties are var, so instances can be changed
 * after construction. Equality, hashCode and copy use every constructor property, trackingStr
 * included.
 */
package com.veltedex.dxl.shstar.page.home.model

/**
 * trackingStr is the only property with a default, an empty string, so callers may omit it.
 * Properties typed Any? accept any value or null, so readers must check the runtime type before
 * using them.
 */
data class DevBannerBean (
    var accStatus: Int,
    var activationTime: Long,
    var activationType: Int,
    var alertStatus: Any?,
    var attendanceCardNo: String,
    var batchNumber: Int,
    var battery: Int,
    var batteryVoltage: Double,
    var binders: Binders,
    var breed: Any?,
    var createTime: Long,
    var creator: Creator,
    var csq: Int,
    var deviceModel: DeviceModel,
    var deviceName: String,
    var deviceNumber: String,
    var direct: Int,
    var height: Int,
    var iccid: String,
    var id: String,
    var lastClockInCoordinate: Any?,
    var lastClockInTime: Any?,
    var lastClockIoCoordinate: Any?,
    var lastClockIoTime: Any?,
    var lastClockIoType: Any?,
    var lastReportDataTime: Long,
    var listenNumber: Any?,
    var memberNum: Int,
    var modelLabels: Any?,
    var networkStatus: Int,
    var odb: Double,
    var oilWay: Int,
    var owner: Owner,
    var ownerParentIdList: Any?,
    var phoneNo: String,
    var positionInfo: PositionInfo,
    var productionDate: Any?,
    var remark: Any?,
    var schoolName: String,
    var sellTime: Any?,
    var serviceExpireTime: Long,
    var speed: Double,
    var stationarySeconds: Any?,
    var tags: Any?,
    var toDoLists: List<ToDoLists>,
    var useRangeCode: String,
    var withCard: Boolean,
    var workMode: Any?,
    var workStatus: Any?,
    var trackingStr: String = "",
) {
    /**
     * Binders, Creator and Owner have the same shape but are separate types, so instances of two
     * of them with equal values are not equal.
     */
    data class Binders (
        var userId: String,
        var username: String
    )

    data class Creator (
        var userId: String,
        var username: String
    )

    data class DeviceModel (
        var id: String,
        var name: String
    )

    data class Owner (
        var userId: String,
        var username: String
    )

    /**
     * coordinate is non-null, so a PositionInfo cannot be built without a Coordinate.
     */
    data class PositionInfo (
        var coordinate: Coordinate,
        var positionTime: Long,
        var positionType: Int
    )  {
        /**
         * lat and lng are stored as given, with no range check here.
         */
        data class Coordinate (
            var lat: Double,
            var lng: Double
        )
    }

    data class ToDoLists (
        var content: String,
        var createTime: Long,
        var date: String,
        var seq: Int,
        var time: String
    )
}

/*
 * Binds the generic BaseResult wrapper to ChannelInfo for room responses.
 */
package com.norvidor.libraryrtc.data.net.response

import com.norvidor.base_utils.data.base.BaseResult
import com.norvidor.libraryrtc.data.entity.ChannelInfo

class RoomResponse : BaseResult<ChannelInfo>()

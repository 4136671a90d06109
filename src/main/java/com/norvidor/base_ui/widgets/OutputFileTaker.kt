/*
 * Holds one reassignable file reference, which is null unless one is given.
 */
package com.norvidor.base_ui.widgets

import java.io.File

internal class OutputFileTaker(
    var file: File? = null
)

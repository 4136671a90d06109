/*
 * Declares an empty ModuleConfig class with no members or behavior.
 */
package com.norvidor.base_utils.config

class ModuleConfig

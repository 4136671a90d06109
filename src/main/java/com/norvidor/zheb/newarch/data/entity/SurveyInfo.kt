/*
 * Mutable survey result; every field has a default, so an instance can start empty and be filled
 * field by field.
 */
package com.norvidor.zheb.newarch.data.entity

class SurveyInfo {
  var fill = false
  var last_evaluate_time: String? = null
  var model_id: String? = null
  var model_name: String? = null
  var risk_level: Int = 0
  var score: Double = 0.toDouble()
  var survey_id: String? = null
  var user_survey_id: String? = null
}

/*
 * Declares an empty class with no fields or methods.
 */
package com.norvidor.zheb.data.entity

class CardBalanceEntity

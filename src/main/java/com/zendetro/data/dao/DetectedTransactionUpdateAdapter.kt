/*
 * Overwrites every column of an existing detected_transactions row from a DetectedTransaction,
 * finding the row by its id. bind fills the 22 SET placeholders in the same order as the insert
 * adapter and then the WHERE placeholder, so adding a column means extending the SET list and
 * moving the WHERE index. OR ABORT makes a constraint conflict fail the statement instead of
 * replacing other rows.
 */
package com.zendetro.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.zendetro.data.entity.DetectedTransaction

@Suppress(names = ["DEPRECATION"])
class DetectedTransactionUpdateAdapter : EntityDeleteOrUpdateAdapter<DetectedTransaction>() {
   /**
    * When no stored id matches, no row changes; the same id fills the first SET slot and the WHERE
    * slot, so id is written back to itself.
    */
   public override fun createQuery(): String =
      "UPDATE OR ABORT `detected_transactions` SET `id` = ?,`amount` = ?,`currency` = ?,`direction` = ?,`counterparty` = ?,`timestamp` = ?,`detectedAt` = ?,`confidenceScore` = ?,`status` = ?,`rawNotificationHash` = ?,`encryptedRawContent` = ?,`notificationSource` = ?,`expiresAt` = ?,`notificationId` = ?,`transactionFingerprint` = ?,`mlConfidence` = ?,`referenceId` = ?,`accountMask` = ?,`finalConfidenceScore` = ?,`decisionType` = ?,`category` = ?,`account` = ? WHERE `id` = ?"

   public override fun bind(statement: SQLiteStatement, entity: DetectedTransaction) {
      // This binds the id column's new value; the key that selects the row is bound again at index
      // 23.
      statement.bindLong(index = 1,value = entity.id)
      statement.bindDouble(index = 2,value = entity.amount)
      statement.bindText(index = 3,value = entity.currency)
      statement.bindText(index = 4,value = entity.direction)
      // bindText takes a non-null String, so each nullable text column binds NULL explicitly when
      // its property is null.
      if (entity.counterparty == null) {
         statement.bindNull(index = 5)
      } else {
         statement.bindText(index = 5,value = entity.counterparty)
      }
      statement.bindLong(index = 6,value = entity.timestamp)
      statement.bindLong(index = 7,value = entity.detectedAt)
      // confidenceScore, notificationId, mlConfidence and finalConfidenceScore are widened with
      // toLong() to use bindLong.
      statement.bindLong(index = 8,value = entity.confidenceScore.toLong(), )
      statement.bindText(index = 9,value = entity.status)
      statement.bindText(index = 10,value = entity.rawNotificationHash)
      statement.bindText(index = 11,value = entity.encryptedRawContent)
      if (entity.notificationSource == null) {
         statement.bindNull(index = 12)
      } else {
         statement.bindText(index = 12,value = entity.notificationSource)
      }
      statement.bindLong(index = 13,value = entity.expiresAt)
      statement.bindLong(index = 14,value = entity.notificationId.toLong(), )
      statement.bindText(index = 15,value = entity.transactionFingerprint)
      statement.bindLong(index = 16,value = entity.mlConfidence.toLong(), )
      if (entity.referenceId == null) {
         statement.bindNull(index = 17)
      } else {
         statement.bindText(index = 17,value = entity.referenceId)
      }
      if (entity.accountMask == null) {
         statement.bindNull(index = 18)
      } else {
         statement.bindText(index = 18,value = entity.accountMask)
      }
      statement.bindLong(index = 19,value = entity.finalConfidenceScore.toLong(), )
      statement.bindText(index = 20,value = entity.decisionType)
      if (entity.category == null) {
         statement.bindNull(index = 21)
      } else {
         statement.bindText(index = 21,value = entity.category)
      }
      if (entity.account == null) {
         statement.bindNull(index = 22)
      } else {
         statement.bindText(index = 22,value = entity.account)
      }
      // Index 23 is the WHERE `id` = ? placeholder, one past the 22 SET columns; adding a 23rd
      // column would move it to 24.
      statement.bindLong(index = 23,value = entity.id)
   }
}

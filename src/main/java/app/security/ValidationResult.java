/*
 * Immutable value holding one validation outcome: a validity flag, an amount and several text
 * fields, each of which may be null. equals, hashCode and toString all cover the same seven
 * fields, so two results built from equal values compare equal and hash alike.
 */
package app.security;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationResult {

    public final boolean isValid;
    public final Double amount;
    public final String direction;
    public final String referenceId;
    public final String accountMask;
    public final String counterparty;
    /**
     * Nullable like the other reference fields; equality and hashing treat null as a value of its
     * own.
     */
    public final String blockReason;

    public ValidationResult(
        final boolean isValid, final Double amount, final String direction, final String referenceId, 
        final String accountMask, final String counterparty, final String blockReason) {
        this.isValid = isValid;
        this.amount = amount;
        this.direction = direction;
        this.referenceId = referenceId;
        this.accountMask = accountMask;
        this.counterparty = counterparty;
        this.blockReason = blockReason;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof ValidationResult) {
                final ValidationResult validationResult = (ValidationResult) o;
                // Intrinsics.areEqual is null-safe equality: two nulls match, but null and
                // non-null do not. The amount goes through Double.equals, so NaN equals NaN while
                // 0.0 and -0.0 differ.
                if (isValid != validationResult.isValid ||
                    !Intrinsics.areEqual(amount, validationResult.amount) ||
                    !Intrinsics.areEqual(direction, validationResult.direction) ||
                    !Intrinsics.areEqual(referenceId, validationResult.referenceId) ||
                    !Intrinsics.areEqual(accountMask, validationResult.accountMask) ||
                    !Intrinsics.areEqual(counterparty, validationResult.counterparty) ||
                    !Intrinsics.areEqual(blockReason, validationResult.blockReason)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int amountHash;
        // Booleans hash to 1231 for true and 1237 for false; each null field below contributes 0.
        final int result = Boolean.hashCode(isValid) * 31;
        int blockReasonHash = 0;
        final Double amount = this.amount;
        if (amount == null) {
            amountHash = 0;
        } else {
            amountHash = amount.hashCode();
        }
        final String direction = this.direction;
        int directionHash;
        if (direction == null) {
            directionHash = 0;
        } else {
            directionHash = direction.hashCode();
        }
        final String referenceId = this.referenceId;
        int referenceIdHash;
        if (referenceId == null) {
            referenceIdHash = 0;
        } else {
            referenceIdHash = referenceId.hashCode();
        }
        final String accountMask = this.accountMask;
        int accountMaskHash;
        if (accountMask == null) {
            accountMaskHash = 0;
        } else {
            accountMaskHash = accountMask.hashCode();
        }
        final String counterparty = this.counterparty;
        int counterpartyHash;
        if (counterparty == null) {
            counterpartyHash = 0;
        } else {
            counterpartyHash = counterparty.hashCode();
        }
        final String blockReason = this.blockReason;
        if (blockReason != null) {
            blockReasonHash = blockReason.hashCode();
        }
        // Folds with 31: each step multiplies the sum so far by 31 and adds the next field's hash,
        // in declaration order, wrapping on int overflow. For isValid false with every other field
        // null, the result is 1237 times 31 to the sixth power, wrapped into int range.
        return (((((result + amountHash) * 31 + directionHash) * 31 + referenceIdHash) * 31 + accountMaskHash) * 31 + counterpartyHash) * 31 + blockReasonHash;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // Produces text such as ValidationResult(isValid=true, amount=12.5, direction=null, ...),
        // with null fields printed as null.
        sb.append("ValidationResult(isValid=");
        sb.append(isValid);
        sb.append(", amount=");
        sb.append(amount);
        sb.append(", direction=");
        sb.append(direction);
        sb.append(", referenceId=");
        sb.append(referenceId);
        sb.append(", accountMask=");
        sb.append(accountMask);
        sb.append(", counterparty=");
        sb.append(counterparty);
        sb.append(", blockReason=");
        sb.append(blockReason);
        sb.append(")");
        return sb.toString();
    }
}

package app.security;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationResult {

    public final boolean isValid;
    public final Double amount;
    public final String direction;
    public final String referenceId;
    public final String accountMask;
    public final String counterparty;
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
        int i;
        final int result = Boolean.hashCode(isValid) * 31;
        int i2 = 0;
        final Double amount = this.amount;
        if (amount == null) {
            i = 0;
        } else {
            i = amount.hashCode();
        }
        final String direction = this.direction;
        int i3;
        if (direction == null) {
            i3 = 0;
        } else {
            i3 = direction.hashCode();
        }
        final String referenceId = this.referenceId;
        int i4;
        if (referenceId == null) {
            i4 = 0;
        } else {
            i4 = referenceId.hashCode();
        }
        final String accountMask = this.accountMask;
        int i5;
        if (accountMask == null) {
            i5 = 0;
        } else {
            i5 = accountMask.hashCode();
        }
        final String counterparty = this.counterparty;
        int i6;
        if (counterparty == null) {
            i6 = 0;
        } else {
            i6 = counterparty.hashCode();
        }
        final String blockReason = this.blockReason;
        if (blockReason != null) {
            i2 = blockReason.hashCode();
        }
        return (((((result + i) * 31 + i3) * 31 + i4) * 31 + i5) * 31 + i6) * 31 + i2;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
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

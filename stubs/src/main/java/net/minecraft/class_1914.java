// Stand-in for Minecraft 1.21.1's TradeOffer (intermediary class_1914): one or two stacks bought for one sold, so many
// times, for so much merchant experience, the price moving by the multiplier (stacks instead of TradedItem).
package net.minecraft;

public class class_1914 {
    private final class_1799 firstBuyItem, secondBuyItem, sellItem;
    private final int maxUses, merchantExperience;
    private final float priceMultiplier;

    public class_1914(class_1799 firstBuyItem, class_1799 secondBuyItem, class_1799 sellItem, int maxUses, int merchantExperience, float priceMultiplier) {
        this.firstBuyItem = firstBuyItem;
        this.secondBuyItem = secondBuyItem;
        this.sellItem = sellItem;
        this.maxUses = maxUses;
        this.merchantExperience = merchantExperience;
        this.priceMultiplier = priceMultiplier;
    }

    /** getOriginalFirstBuyItem */
    public class_1799 method_8246() {
        return firstBuyItem;
    }

    /** getSecondBuyItem: empty when the trade takes one stack. */
    public class_1799 method_8247() {
        return secondBuyItem;
    }

    /** getSellItem */
    public class_1799 method_8250() {
        return sellItem;
    }

    /** getMaxUses */
    public int method_8248() {
        return maxUses;
    }

    /** getMerchantExperience */
    public int method_19279() {
        return merchantExperience;
    }

    /** getPriceMultiplier */
    public float method_19278() {
        return priceMultiplier;
    }
}

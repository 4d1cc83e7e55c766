// Stand-in for the Tencent ad SDK, which no registry serves.
package com.qq.e.ads.rewardvideo;

public class RewardVideoAD {
}

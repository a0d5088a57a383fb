/*
 * Stand-in for the MobPartner SDK's ad campaign. The ad service is not rebuilt: none is served.
 */
package com.mobpartner.android.publisher.http;

public class MobPartnerAdCampaign {
}

/*
 * Keeps the game's logo images as Android drawable resource ids grouped into numbered levels, and
 * turns a resource id into the text a player must type for it. Building a Holder fills two
 * parallel tables: lockedQuestions holds the names ending in _3 and unLockedQuestions holds the
 * matching names ending in _4. In both, a level number picks the row and a position within it
 * picks one logo. The static answer method reads a drawable's entry name back from the Resources
 * of a Context and strips its suffix. isAnswer compares that text with a guess after plain reduces
 * both to lower-case letters and digits.
 */
package com.valrovex.justriddles;

import android.content.Context;

import java.util.Locale;

/**
 * Instances carry the two level tables as package-visible fields. The checking methods are static
 * and need only a Context, so they work without building a Holder.
 */
public class Holder {
	
	/**
	 * Highest level number. The tables get TOTAL_LEVELS + 1 rows so that level n sits at row n;
	 * with 20 that is rows 0 to 20. The value is read only when fetchQuestion sizes the tables, so
	 * changing it later does not resize them. Raising it without adding rows here would leave the
	 * new rows null.
	 */
	int TOTAL_LEVELS = 20;
	
	/**
	 * Row n lists level n's logos as drawable ids whose names end in _3, and row 0 is an empty
	 * array. Each row is kept in the same order as the same row of unLockedQuestions, so one index
	 * names the same logo in both.
	 */
	Integer[][] lockedQuestions;	
	/**
	 * Same layout as lockedQuestions, but with the _4 names. Its row 0 is never assigned and stays
	 * null, so code that walks every row must start at 1 or check for null.
	 */
	Integer[][] unLockedQuestions;
	
	/**
	 * Builds both tables straight away, so the fields are set before any caller can read them.
	 */
	public Holder(Context context) {

		// The only call to fetchQuestion; running it again would replace both tables with new
		// arrays.
		fetchQuestion();
	}


	/**
	 * Allocates both outer arrays, then assigns rows 1 to TOTAL_LEVELS one level at a time, the
	 * locked row before the unlocked row. Rows are Integer[] arrays boxing the int ids, so reading
	 * an entry into an int unboxes it. The ids come from the generated R class, so every name
	 * listed must exist as a drawable or the build fails.
	 */
	private void fetchQuestion() {
		
		// Size is TOTAL_LEVELS + 1, which gives 21 rows with index 20 as the last level.
		lockedQuestions = new Integer[TOTAL_LEVELS+1][];
		// The outer array starts with all rows null; rows 1 to 20 are filled below.
		unLockedQuestions = new Integer[TOTAL_LEVELS+1][];
				
		// Index 0 holds no pack; levels start at index 1
		lockedQuestions[0] = new Integer[]{};
		
		// Level 1 has 25 logos at positions 0 to 24. Take its first entry: answer on twitter_3
		// gets the name "twitter_3", drops the last two characters and returns "twitter".
		lockedQuestions[1] = new Integer[]{
				  
				  		
				  		R.drawable.twitter_3,
				  		R.drawable.nivea_3,
				  		R.drawable.reebok_3,
				  		R.drawable.michelin_3,
				  		R.drawable.cocacola_3,
				  		R.drawable.blizzardentertainment_3,
				  		R.drawable.daewoo_3,
				  		R.drawable.ducati_3,
				  		R.drawable.hbo_3,
				  		R.drawable.jackdaniels_3,
				  		R.drawable.sony_3,
				  		R.drawable.youtube_3,
				  		R.drawable.whirpool_3,
				  		R.drawable.skoda_3,
				  		R.drawable.wikipedia_3,
				  		R.drawable.suzuki_3,
				  		R.drawable.adobe_3,
				  		R.drawable.intel_3,
				  		R.drawable.ibm_3,
				  		R.drawable.burgerking_3,
				  		R.drawable.nescafe_3,
				  		R.drawable.facebook_3,
				  		R.drawable.loreal_3,
				  		R.drawable.volkswagen_3,
				  		R.drawable.microsoft_3};
		
          // The _4 twin of lockedQuestions[1], entry for entry. Position 24 is microsoft_4 here
          // and microsoft_3 there, and answer gives "microsoft" for both because only the last two
          // characters differ.
          unLockedQuestions[1] = new Integer[]{

					
					R.drawable.twitter_4,
					R.drawable.nivea_4,
					R.drawable.reebok_4,
					R.drawable.michelin_4,
					R.drawable.cocacola_4,
					R.drawable.blizzardentertainment_4,
					R.drawable.daewoo_4,
					R.drawable.ducati_4,
					R.drawable.hbo_4,
					R.drawable.jackdaniels_4,
					R.drawable.sony_4,
					R.drawable.youtube_4,
					R.drawable.whirpool_4,
					R.drawable.skoda_4,
					R.drawable.wikipedia_4,
					R.drawable.suzuki_4,
					R.drawable.adobe_4,
					R.drawable.intel_4,
					R.drawable.ibm_4,
					R.drawable.burgerking_4,
					R.drawable.nescafe_4,
					R.drawable.facebook_4,
					R.drawable.loreal_4,
					R.drawable.volkswagen_4,
					R.drawable.microsoft_4};
          
		
		// Level 2, 25 logos. A name with no underscore before the suffix gives a one-word answer:
		// giorgioarmani_3 answers "giorgioarmani". Because plain drops spaces, a guess of "Giorgio
		// Armani" still matches.
		lockedQuestions[2] = new Integer[]{
				
				R.drawable.samsung_3,
				R.drawable.pringles_3,
				R.drawable.linkedin_3,
				R.drawable.pizzahut_3,
				R.drawable.ferrari_3,
				R.drawable.redbull_3,
				R.drawable.flickr_3,
				R.drawable.chevrolet_3,
				R.drawable.mtv_3,
				R.drawable.skype_3,
				R.drawable.ebay_3,
				R.drawable.nintendo_3,
				R.drawable.giorgioarmani_3,
				R.drawable.sap_3,
				R.drawable.dreamworks_3,
				R.drawable.citroen_3,
				R.drawable.ikea_3,
				R.drawable.wwf_3,
				R.drawable.msn_3,
				R.drawable.nissan_3,
				R.drawable.cisco_3,
				R.drawable.napster_3,
				R.drawable.swatch_3,
				R.drawable.alfaromeo_3,
				R.drawable.lipton_3};
		
        // Matches lockedQuestions[2] position for position, from samsung_4 at 0 to lipton_4 at 24.
        unLockedQuestions[2] = new Integer[]{
				
				
				R.drawable.samsung_4,
				R.drawable.pringles_4,
				R.drawable.linkedin_4,
				R.drawable.pizzahut_4,
				R.drawable.ferrari_4,
				R.drawable.redbull_4,
				R.drawable.flickr_4,
				R.drawable.chevrolet_4,
				R.drawable.mtv_4,
				R.drawable.skype_4,
				R.drawable.ebay_4,
				R.drawable.nintendo_4,
				R.drawable.giorgioarmani_4,
				R.drawable.sap_4,
				R.drawable.dreamworks_4,
				R.drawable.citroen_4,
				R.drawable.ikea_4,
				R.drawable.wwf_4,
				R.drawable.msn_4,
				R.drawable.nissan_4,
				R.drawable.cisco_4,
				R.drawable.napster_4,
				R.drawable.swatch_4,
				R.drawable.alfaromeo_4,
				R.drawable.lipton_4};
      
        
		
		
		
		
		// Level 3. uncle_bens_3 shows the underscore rule: answer returns "uncle bens". plain
		// turns both that and a guess of "Uncle Ben's" into "unclebens", so the apostrophe does
		// not stop a match.
		lockedQuestions[3] = new Integer[]{
				
				R.drawable.schiesser_3,
				R.drawable.hellokitty_3,
				R.drawable.uncle_bens_3,
				R.drawable.sprite_3,
				R.drawable.aol_3,
				R.drawable.amazon_3,
				R.drawable.mcdonalds_3,
				R.drawable.adidas_3,
				R.drawable.cartoonnetwork_3,
				R.drawable.mercedezbenz_3,
				R.drawable.nestle_3,
				R.drawable.netflix_3,
				R.drawable.philips_3,
				R.drawable.puma_3,
				R.drawable.shell_3,
				R.drawable.timberland_3,
				R.drawable.unesco_3,
				R.drawable.visa_3,
				R.drawable.yamaha_3,
				R.drawable.rossignol_3,
				R.drawable.nvidia_3,
				R.drawable.chevron_3,
				R.drawable.sanyo_3,
				R.drawable.brother_3,
				R.drawable.cnn_3};
		
		// The _4 row for level 3, in the same order as lockedQuestions[3], so position 2 here is
		// uncle_bens_4.
		unLockedQuestions[3] = new Integer[]{
				
				R.drawable.schiesser_4,
				R.drawable.hellokitty_4,
				R.drawable.uncle_bens_4,
				R.drawable.sprite_4,
				R.drawable.aol_4,
				R.drawable.amazon_4,
				R.drawable.mcdonalds_4,
				R.drawable.adidas_4,
				R.drawable.cartoonnetwork_4,
				R.drawable.mercedezbenz_4,
				R.drawable.nestle_4,
				R.drawable.netflix_4,
				R.drawable.philips_4,
				R.drawable.puma_4,
				R.drawable.shell_4,
				R.drawable.timberland_4,
				R.drawable.unesco_4,
				R.drawable.visa_4,
				R.drawable.yamaha_4,
				R.drawable.rossignol_4,
				R.drawable.nvidia_4,
				R.drawable.chevron_4,
				R.drawable.sanyo_4,
				R.drawable.brother_4,
				R.drawable.cnn_4};
        
				
		
		

		// Level 4. hugo_boss_3 answers "hugo boss". A guess of "HUGO-BOSS" is lowered with
		// Locale.ROOT and loses its hyphen, so both sides become "hugoboss".
		lockedQuestions[4] = new Integer[]{
				
				R.drawable.calvinklein_3,
				R.drawable.hugo_boss_3,
				R.drawable.carrefour_3,
				R.drawable.winterfresh_3,
				R.drawable.fox_3,
				R.drawable.fujitsu_3,
				R.drawable.gmail_3,
				R.drawable.guinness_3,
				R.drawable.ing_3,
				R.drawable.atomic_3,
				R.drawable.htc_3,
				R.drawable.jvc_3,
				R.drawable.bayer_3,
				R.drawable.lego_3,
				R.drawable.bluetooth_3,
				R.drawable.texaco_3,
				R.drawable.converse_3,
				R.drawable.ford_3,
				R.drawable.maserati_3,
				R.drawable.imdb_3,
				R.drawable.nike_3,
				R.drawable.haagendazs_3,
				R.drawable.axa_3,
				R.drawable.lexus_3,
				R.drawable.android_3};
		
// Level 4's _4 row, in the same order as lockedQuestions[4], with calvinklein_4 at 0 and android_4
// at 24.
unLockedQuestions[4] = new Integer[]{
				
				
				R.drawable.calvinklein_4,
				R.drawable.hugo_boss_4,
				R.drawable.carrefour_4,
				R.drawable.winterfresh_4,
				R.drawable.fox_4,
				R.drawable.fujitsu_4,
				R.drawable.gmail_4,
				R.drawable.guinness_4,
				R.drawable.ing_4,
				R.drawable.atomic_4,
				R.drawable.htc_4,
				R.drawable.jvc_4,
				R.drawable.bayer_4,
				R.drawable.lego_4,
				R.drawable.bluetooth_4,
				R.drawable.texaco_4,
				R.drawable.converse_4,
				R.drawable.ford_4,
				R.drawable.maserati_4,
				R.drawable.imdb_4,
				R.drawable.nike_4,
				R.drawable.haagendazs_4,
				R.drawable.axa_4,
				R.drawable.lexus_4,
				R.drawable.android_4};
		
		// Level 5. mr_clean_3 answers "mr clean", which plain reduces to "mrclean". A guess of
		// "Mr. Clean" reaches the same form because the dot and space are removed.
		lockedQuestions[5] = new Integer[]{
				
				R.drawable.motorola_3,
				R.drawable.warnerbros_3,
				R.drawable.chanel_3,
				R.drawable.barbie_3,
				R.drawable.gillette_3,
				R.drawable.dolby_3,
				R.drawable.goodyear_3,
				R.drawable.bic_3,
				R.drawable.tictac_3,
				R.drawable.beko_3,
				R.drawable.mr_clean_3,
				R.drawable.dhl_3,
				R.drawable.panasonic_3,
				R.drawable.playdoh_3,
				R.drawable.kappa_3,
				R.drawable.batman_3,
				R.drawable.continental_3,
				R.drawable.amd_3,
				R.drawable.ellesse_3,
				R.drawable.tissot_3,
				R.drawable.snickers_3,
				R.drawable.fila_3,
				R.drawable.exxon_3,
				R.drawable.dove_3,
				R.drawable.electolux_3};
		
		
// The _4 twin of level 5. Position 10 here is mr_clean_4, lining up with mr_clean_3.
unLockedQuestions[5] = new Integer[]{
				
				
				R.drawable.motorola_4,
				R.drawable.warnerbros_4,
				R.drawable.chanel_4,
				R.drawable.barbie_4,
				R.drawable.gillette_4,
				R.drawable.dolby_4,
				R.drawable.goodyear_4,
				R.drawable.bic_4,
				R.drawable.tictac_4,
				R.drawable.beko_4,
				R.drawable.mr_clean_4,
				R.drawable.dhl_4,
				R.drawable.panasonic_4,
				R.drawable.playdoh_4,
				R.drawable.kappa_4,
				R.drawable.batman_4,
				R.drawable.continental_4,
				R.drawable.amd_4,
				R.drawable.ellesse_4,
				R.drawable.tissot_4,
				R.drawable.snickers_4,
				R.drawable.fila_4,
				R.drawable.exxon_4,
				R.drawable.dove_4,
				R.drawable.electolux_4};
		
		
		// Level 6. Digits survive plain: mobil1_3 answers "mobil1", so "Mobil 1" matches but
		// "Mobil One" does not.
		lockedQuestions[6] = new Integer[]{
				
				R.drawable.mozillafirefox_3,
				R.drawable.google_3,
				R.drawable.marlboro_3,
				R.drawable.harleydavidson_3,
				R.drawable.dakar_3,
				R.drawable.isuzu_3,
				R.drawable.jeep_3,
				R.drawable.ariel_3,
				R.drawable.lexmark_3,
				R.drawable.bp_3,
				R.drawable.speedo_3,
				R.drawable.lg_3,
				R.drawable.cadillac_3,
				R.drawable.avon_3,
				R.drawable.billabong_3,
				R.drawable.drpepper_3,
				R.drawable.blackberry_3,
				R.drawable.hp_3,
				R.drawable.logitech_3,
				R.drawable.mobil1_3,
				R.drawable.pioneer_3,
				R.drawable.waltdisney_3,
				R.drawable.asus_3,
				R.drawable.nokia_3,
				R.drawable.discovery_3};
		
		
		
// Level 6's _4 row in the order of lockedQuestions[6]; lg_4 at position 11 pairs with lg_3.
unLockedQuestions[6] = new Integer[]{
				
				
				R.drawable.mozillafirefox_4,
				R.drawable.google_4,
				R.drawable.marlboro_4,
				R.drawable.harleydavidson_4,
				R.drawable.dakar_4,
				R.drawable.isuzu_4,
				R.drawable.jeep_4,
				R.drawable.ariel_4,
				R.drawable.lexmark_4,
				R.drawable.bp_4,
				R.drawable.speedo_4,
				R.drawable.lg_4,	
				R.drawable.cadillac_4,
				R.drawable.avon_4,
				R.drawable.billabong_4,
				R.drawable.drpepper_4,
				R.drawable.blackberry_4,
				R.drawable.hp_4,
				R.drawable.logitech_4,
				R.drawable.mobil1_4,
				R.drawable.pioneer_4,
				R.drawable.waltdisney_4,
				R.drawable.asus_4,
				R.drawable.nokia_4,
				R.drawable.discovery_4};
		
		// Level 7. Short names work the same way: ie_3 has length 4, substring(0, 2) keeps "ie",
		// and a guess of "IE" plain-reduces to the same text.
		lockedQuestions[7] = new Integer[]{
				
				R.drawable.kfc_3,
				R.drawable.audi_3,
				R.drawable.burton_3,
				R.drawable.lenovo_3,
				R.drawable.bridgestone_3,
				R.drawable.ericsson_3,
				R.drawable.milka_3,
				R.drawable.bacardi_3,
				R.drawable.opel_3,
				R.drawable.oracle_3,
				R.drawable.greenpeace_3,
				R.drawable.bosch_3,
				R.drawable.heinz_3,
				R.drawable.ie_3,
				R.drawable.sharp_3,
				R.drawable.johnniewalker_3,
				R.drawable.kawasaki_3,
				R.drawable.prada_3,
				R.drawable.paypal_3,
				R.drawable.levis_3,
				R.drawable.playboy_3,
				R.drawable.gap_3,
				R.drawable.burn_3,
				R.drawable.pixar_3,
				R.drawable.pepsi_3};
		
		
		
// The same 25 logos as lockedQuestions[7] with _4 names, kfc_4 first and pepsi_4 last.
unLockedQuestions[7] = new Integer[]{
				
				
				R.drawable.kfc_4,
				R.drawable.audi_4,
				R.drawable.burton_4,
				R.drawable.lenovo_4,
				R.drawable.bridgestone_4,
				R.drawable.ericsson_4,
				R.drawable.milka_4,
				R.drawable.bacardi_4,
				R.drawable.opel_4,
				R.drawable.oracle_4,
				R.drawable.greenpeace_4,
				R.drawable.bosch_4,
				R.drawable.heinz_4,
				R.drawable.ie_4,
				R.drawable.sharp_4,
				R.drawable.johnniewalker_4,
				R.drawable.kawasaki_4,
				R.drawable.prada_4,
				R.drawable.paypal_4,
				R.drawable.levis_4,
				R.drawable.playboy_4,
				R.drawable.gap_4,
				R.drawable.burn_4,
				R.drawable.pixar_4,
				R.drawable.pepsi_4};
		
		
		// Level 8. oralb_3 answers "oralb". A guess of "Oral-B" lowers to "oral-b" and then loses
		// the hyphen, so it matches.
		lockedQuestions[8] = new Integer[]{
				
				R.drawable.danone_3,
				R.drawable.lacoste_3,
				R.drawable.makita_3,
				R.drawable.shimano_3,
				R.drawable.zippo_3,
				R.drawable.siemens_3,
				R.drawable.salomon_3,
				R.drawable.xerox_3,
				R.drawable.oralb_3,
				R.drawable.vogue_3,
				R.drawable.zara_3,
				R.drawable.atari_3,
				R.drawable.roche_3,
				R.drawable.caterpillar_3,
				R.drawable.dell_3,
				R.drawable.tassimo_3,
				R.drawable.netscape_3,
				R.drawable.dior_3,
				R.drawable.austin_3,
				R.drawable.timotei_3,
				R.drawable.bounty_3,
				R.drawable.honda_3,
				R.drawable.gucci_3,
				R.drawable.ups_3,
				R.drawable.xbox_3};
		
		
// Level 8's _4 row; zara_4 sits at position 10, like zara_3.
unLockedQuestions[8] = new Integer[]{
				
				
				R.drawable.danone_4,
				R.drawable.lacoste_4,
				R.drawable.makita_4,
				R.drawable.shimano_4,
				R.drawable.zippo_4,
				R.drawable.siemens_4,
				R.drawable.salomon_4,
				R.drawable.xerox_4,
				R.drawable.oralb_4,
				R.drawable.vogue_4,
				R.drawable.zara_4,
				R.drawable.atari_4,
				R.drawable.roche_4,
				R.drawable.caterpillar_4,
				R.drawable.dell_4,
				R.drawable.tassimo_4,	
				R.drawable.netscape_4,
				R.drawable.dior_4,
				R.drawable.austin_4,
				R.drawable.timotei_4,
				R.drawable.bounty_4,
				R.drawable.honda_4,
				R.drawable.gucci_4,
				R.drawable.ups_4,
				R.drawable.xbox_4};
		
		
		// Level 9. max_factor_3 gives "max factor", and a guess of "maxfactor" matches too, since
		// spaces are removed from both sides before comparing.
		lockedQuestions[9] = new Integer[]{
				
				R.drawable.smirnoff_3,
				R.drawable.ubuntu_3,
				R.drawable.versace_3,
				R.drawable.always_3,
				R.drawable.benq_3,
				R.drawable.toyota_3,
				R.drawable.compaq_3,
				R.drawable.nestea_3,
				R.drawable.reuters_3,
				R.drawable.novotel_3,
				R.drawable.tui_3,
				R.drawable.commodore_3,
				R.drawable.gulf_3,
				R.drawable.palmers_3,
				R.drawable.durex_3,
				R.drawable.max_factor_3,
				R.drawable.porsche_3,
				R.drawable.yahoo_3,
				R.drawable.tesco_3,
				R.drawable.umbro_3,
				R.drawable.stihl_3,
				R.drawable.lee_3,
				R.drawable.sheraton_3,
				R.drawable.canon_3,
				R.drawable.bbc_3};
		
		
// Ordered as lockedQuestions[9], from smirnoff_4 at 0 through bbc_4 at 24.
unLockedQuestions[9] = new Integer[]{
				
				
				R.drawable.smirnoff_4,
				R.drawable.ubuntu_4,
				R.drawable.versace_4,
				R.drawable.always_4,
				R.drawable.benq_4,
				R.drawable.toyota_4,
				R.drawable.compaq_4,	
				R.drawable.nestea_4,
				R.drawable.reuters_4,
				R.drawable.novotel_4,
				R.drawable.tui_4,
				R.drawable.commodore_4,
				R.drawable.gulf_4,
				R.drawable.palmers_4,
				R.drawable.durex_4,
				R.drawable.max_factor_4,
				R.drawable.porsche_4,
				R.drawable.yahoo_4,
				R.drawable.tesco_4,
				R.drawable.umbro_4,
				R.drawable.stihl_4,
				R.drawable.lee_4,
				R.drawable.sheraton_4,
				R.drawable.canon_4,
				R.drawable.bbc_4};
		
		
		
		// Level 10 has names with two parts. best_western_3 is 14 characters, substring(0, 12)
		// gives "best_western", and replace makes it "best western". t_mobile_3 likewise answers
		// "t mobile".
		lockedQuestions[10] = new Integer[]{
				
				R.drawable.zurich_3,
				R.drawable.intersport_3,
				R.drawable.becks_3,
				R.drawable.subway_3,
				R.drawable.lamborghini_3,
				R.drawable.bmw_3,
				R.drawable.best_western_3,
				R.drawable.hubba_bubba_3,
				R.drawable.heineken_3,
				R.drawable.max_mara_3,
				R.drawable.lonelyplanet_3,
				R.drawable.playskool_3,
				R.drawable.marvel_3,
				R.drawable.topgear_3,
				R.drawable.rollerblade_3,
				R.drawable.ktm_3,
				R.drawable.t_mobile_3,
				R.drawable.aero_3,
				R.drawable.reddit_3,
				R.drawable.bmi_3,
				R.drawable.huawei_3,
				R.drawable.vodafone_3,
				R.drawable.airness_3,
				R.drawable.cornetto_3,
				R.drawable.sodexo_3};
		
		
// Level 10's _4 row. best_western_4 and t_mobile_4 keep positions 6 and 16, as in the _3 row.
unLockedQuestions[10] = new Integer[]{
				
				
				R.drawable.zurich_4,
				R.drawable.intersport_4,
				R.drawable.becks_4,
				R.drawable.subway_4,
				R.drawable.lamborghini_4,
				R.drawable.bmw_4,
				R.drawable.best_western_4,	
				R.drawable.hubba_bubba_4,
				R.drawable.heineken_4,
				R.drawable.max_mara_4,
				R.drawable.lonelyplanet_4,
				R.drawable.playskool_4,
				R.drawable.marvel_4,
				R.drawable.topgear_4,
				R.drawable.rollerblade_4,
				R.drawable.ktm_4,
				R.drawable.t_mobile_4,
				R.drawable.aero_4,
				R.drawable.reddit_4,
				R.drawable.bmi_4,
				R.drawable.huawei_4,
				R.drawable.vodafone_4,
				R.drawable.airness_4,
				R.drawable.cornetto_4,
				R.drawable.sodexo_4};
		
		
		// Level 11. credit_suisse_3 and bnp_paribas_3 answer "credit suisse" and "bnp paribas". A
		// guess of "BNP Paribas" plain-reduces to "bnpparibas" and matches.
		lockedQuestions[11] = new Integer[]{
				
				R.drawable.chesterfield_3,
				R.drawable.wilson_3,
				R.drawable.lindt_3,
				R.drawable.harvard_3,
				R.drawable.neckermann_3,
				R.drawable.pritt_3,
				R.drawable.vitol_3,
				R.drawable.oriflame_3,
				R.drawable.columbia_3,
				R.drawable.element_3,
				R.drawable.esprit_3,
				R.drawable.credit_suisse_3,
				R.drawable.nhl_3,
				R.drawable.bnp_paribas_3,
				R.drawable.aiwa_3,
				R.drawable.mazda_3,
				R.drawable.acura_3,
				R.drawable.ryanair_3,
				R.drawable.symantec_3,
				R.drawable.pantene_3,
				R.drawable.wifi_3,
				R.drawable.hermes_3,
				R.drawable.airwalk_3,
				R.drawable.alcatellucent_3,
				R.drawable.fritos_3};
		
		
// The _4 counterpart of level 11 in the same order, chesterfield_4 through fritos_4.
unLockedQuestions[11] = new Integer[]{
				
				
				R.drawable.chesterfield_4,
				R.drawable.wilson_4,
				R.drawable.lindt_4,
				R.drawable.harvard_4,
				R.drawable.neckermann_4,
				R.drawable.pritt_4,	
				R.drawable.vitol_4,
				R.drawable.oriflame_4,
				R.drawable.columbia_4,
				R.drawable.element_4,
				R.drawable.esprit_4,
				R.drawable.credit_suisse_4,
				R.drawable.nhl_4,
				R.drawable.bnp_paribas_4,
				R.drawable.aiwa_4,
				R.drawable.mazda_4,
				R.drawable.acura_4,
				R.drawable.ryanair_4,
				R.drawable.symantec_4,
				R.drawable.pantene_4,
				R.drawable.wifi_4,
				R.drawable.hermes_4,
				R.drawable.airwalk_4,
				R.drawable.alcatellucent_4,
				R.drawable.fritos_4};
		
		
		// Level 12. world_of_warcraft_3 answers "world of warcraft". formula1_3 keeps its digit as
		// "formula1", so "Formula 1" matches.
		lockedQuestions[12] = new Integer[]{
				
				R.drawable.absolut_3,
				R.drawable.formula1_3,
				R.drawable.colgate_3,
				R.drawable.mcafee_3,
				R.drawable.cnbc_3,
				R.drawable.spotify_3,
				R.drawable.espn_3,
				R.drawable.opera_3,
				R.drawable.divx_3,
				R.drawable.hardrockcafe_3,
				R.drawable.epson_3,
				R.drawable.world_of_warcraft_3,
				R.drawable.chupachups_3,
				R.drawable.time_3,
				R.drawable.hotwheels_3,
				R.drawable.bundesliga_3,
				R.drawable.playstation_3,
				R.drawable.lavazza_3,
				R.drawable.wella_3,
				R.drawable.americanexpress_3,
				R.drawable.delmonte_3,
				R.drawable.fedex_3,
				R.drawable.garmin_3,
				R.drawable.easports_3,
				R.drawable.felix_3};
		
		
// Level 12's _4 row, matching lockedQuestions[12] index by index; world_of_warcraft_4 is at 11.
unLockedQuestions[12] = new Integer[]{
				
				
				R.drawable.absolut_4,
				R.drawable.formula1_4,
				R.drawable.colgate_4,
				R.drawable.mcafee_4,
				R.drawable.cnbc_4,
				R.drawable.spotify_4,	
				R.drawable.espn_4,
				R.drawable.opera_4,
				R.drawable.divx_4,
				R.drawable.hardrockcafe_4,
				R.drawable.epson_4,
				R.drawable.world_of_warcraft_4,
				R.drawable.chupachups_4,
				R.drawable.time_4,
				R.drawable.hotwheels_4,
				R.drawable.bundesliga_4,
				R.drawable.playstation_4,
				R.drawable.lavazza_4,
				R.drawable.wella_4,
				R.drawable.americanexpress_4,
				R.drawable.delmonte_4,
				R.drawable.fedex_4,
				R.drawable.garmin_4,
				R.drawable.easports_4,
				R.drawable.felix_4};
		
		
		// Level 13. lucky_strike_3 and lucas_arts_3 answer with a space, and the three-letter
		// man_3 answers "man".
		lockedQuestions[13] = new Integer[]{
				
				R.drawable.apple_3,
				R.drawable.lucky_strike_3,
				R.drawable.allianz_3,
				R.drawable.geox_3,
				R.drawable.thenorthface_3,
				R.drawable.man_3,
				R.drawable.tomtom_3,
				R.drawable.tnt_3,
				R.drawable.vans_3,
				R.drawable.palmolive_3,
				R.drawable.adio_3,
				R.drawable.pinterest_3,
				R.drawable.vimeo_3,
				R.drawable.rolex_3,
				R.drawable.elf_3,
				R.drawable.kroger_3,
				R.drawable.casio_3,
				R.drawable.tropicana_3,
				R.drawable.bulgari_3,
				R.drawable.lucas_arts_3,
				R.drawable.rexona_3,
				R.drawable.cinemacity_3,
				R.drawable.jenga_3,
				R.drawable.dominospizza_3,
				R.drawable.bose_3};
		
		
// Same order as lockedQuestions[13], with apple_4 first and bose_4 last.
unLockedQuestions[13] = new Integer[]{
				
				
				R.drawable.apple_4,
				R.drawable.lucky_strike_4,
				R.drawable.allianz_4,
				R.drawable.geox_4,
				R.drawable.thenorthface_4,
				R.drawable.man_4,	
				R.drawable.tomtom_4,
				R.drawable.tnt_4,
				R.drawable.vans_4,
				R.drawable.palmolive_4,
				R.drawable.adio_4,
				R.drawable.pinterest_4,
				R.drawable.vimeo_4,
				R.drawable.rolex_4,
				R.drawable.elf_4,
				R.drawable.kroger_4,
				R.drawable.casio_4,
				R.drawable.tropicana_4,
				R.drawable.bulgari_4,
				R.drawable.lucas_arts_4,
				R.drawable.rexona_4,
				R.drawable.cinemacity_4,
				R.drawable.jenga_4,
				R.drawable.dominospizza_4,
				R.drawable.bose_4};
		
		
		// Level 14. dunkindonuts_3 answers "dunkindonuts". "Dunkin' Donuts" reaches the same plain
		// form once the apostrophe and space are dropped.
		lockedQuestions[14] = new Integer[]{
				
				R.drawable.nutella_3,
				R.drawable.astor_3,
				R.drawable.oreo_3,
				R.drawable.unilever_3,
				R.drawable.dropbox_3,
				R.drawable.hilton_3,
				R.drawable.duracell_3,
				R.drawable.winamp_3,
				R.drawable.dunkindonuts_3,
				R.drawable.popcap_3,
				R.drawable.indesit_3,
				R.drawable.easyjet_3,
				R.drawable.animalplanet_3,
				R.drawable.davidoff_3,
				R.drawable.bilboard_3,
				R.drawable.ubisoft_3,
				R.drawable.corona_3,
				R.drawable.dcshoecousa_3,
				R.drawable.dunlop_3,
				R.drawable.garnier_3,
				R.drawable.hallmark_3,
				R.drawable.instagram_3,
				R.drawable.ibis_3,
				R.drawable.olympus_3,
				R.drawable.maybelline_3};
		
		
// Level 14's _4 row, with nutella_4 at 0 and maybelline_4 at 24, as in the _3 row.
unLockedQuestions[14] = new Integer[]{
				
				
				R.drawable.nutella_4,
				R.drawable.astor_4,
				R.drawable.oreo_4,
				R.drawable.unilever_4,
				R.drawable.dropbox_4,
				R.drawable.hilton_4,	
				R.drawable.duracell_4,
				R.drawable.winamp_4,
				R.drawable.dunkindonuts_4,
				R.drawable.popcap_4,
				R.drawable.indesit_4,
				R.drawable.easyjet_4,
				R.drawable.animalplanet_4,
				R.drawable.davidoff_4,
				R.drawable.bilboard_4,
				R.drawable.ubisoft_4,
				R.drawable.corona_4,
				R.drawable.dcshoecousa_4,
				R.drawable.dunlop_4,
				R.drawable.garnier_4,
				R.drawable.hallmark_4,
				R.drawable.instagram_4,
				R.drawable.ibis_4,
				R.drawable.olympus_4,
				R.drawable.maybelline_4};
		
		
		// Level 15. seveneleven_3 answers "seveneleven", so only spelled-out guesses match:
		// "7-Eleven" plain-reduces to "7eleven", which differs.
		lockedQuestions[15] = new Integer[]{
				
				R.drawable.unicef_3,
				R.drawable.lotus_3,
				R.drawable.goldmansachs_3,
				R.drawable.jackass_3,
				R.drawable.seveneleven_3,
				R.drawable.gopro_3,
				R.drawable.carlsberg_3,
				R.drawable.maestro_3,
				R.drawable.ferrerorocher_3,
				R.drawable.energizer_3,
				R.drawable.acer_3,
				R.drawable.evian_3,
				R.drawable.cbs_3,
				R.drawable.footlocker_3,
				R.drawable.chickfila_3,
				R.drawable.foursquare_3,
				R.drawable.gerber_3,
				R.drawable.sega_3,
				R.drawable.raiffeisen_3,
				R.drawable.zott_3,
				R.drawable.groupon_3,
				R.drawable.hennessy_3,
				R.drawable.mammut_3,
				R.drawable.quechua_3,
				R.drawable.kellogs_3};
		
		
// The _4 row for level 15 in the same order; seveneleven_4 is at 4.
unLockedQuestions[15] = new Integer[]{
				
				
				R.drawable.unicef_4,
				R.drawable.lotus_4,
				R.drawable.goldmansachs_4,
				R.drawable.jackass_4,
				R.drawable.seveneleven_4,
				R.drawable.gopro_4,	
				R.drawable.carlsberg_4,
				R.drawable.maestro_4,
				R.drawable.ferrerorocher_4,
				R.drawable.energizer_4,
				R.drawable.acer_4,
				R.drawable.evian_4,
				R.drawable.cbs_4,
				R.drawable.footlocker_4,
				R.drawable.chickfila_4,
				R.drawable.foursquare_4,
				R.drawable.gerber_4,
				R.drawable.sega_4,
				R.drawable.raiffeisen_4,
				R.drawable.zott_4,
				R.drawable.groupon_4,
				R.drawable.hennessy_4,
				R.drawable.mammut_4,
				R.drawable.quechua_4,
				R.drawable.kellogs_4};
		
		
		// Level 16. Every name here is one word before the suffix, so each answer is that word:
		// rayban_3 gives "rayban", and a guess of "Ray-Ban" matches.
		lockedQuestions[16] = new Integer[]{
				
				R.drawable.nikon_3,
				R.drawable.oakley_3,
				R.drawable.emu_3,
				R.drawable.kingston_3,
				R.drawable.rayban_3,
				R.drawable.seagate_3,
				R.drawable.rollingstone_3,
				R.drawable.sears_3,
				R.drawable.soundcloud_3,
				R.drawable.tide_3,
				R.drawable.swarovski_3,
				R.drawable.chrysler_3,
				R.drawable.staples_3,
				R.drawable.minecraft_3,
				R.drawable.toblerone_3,
				R.drawable.starbucks_3,
				R.drawable.ugg_3,
				R.drawable.landrover_3,
				R.drawable.tommyhilfiger_3,
				R.drawable.dilmah_3,
				R.drawable.wii_3,
				R.drawable.oxford_3,
				R.drawable.maxwell_3,
				R.drawable.vespa_3,
				R.drawable.abb_3};
		
		
// Level 16's _4 row, ordered as lockedQuestions[16] from nikon_4 to abb_4.
unLockedQuestions[16] = new Integer[]{
				
				
				R.drawable.nikon_4,
				R.drawable.oakley_4,
				R.drawable.emu_4,
				R.drawable.kingston_4,
				R.drawable.rayban_4,
				R.drawable.seagate_4,	
				R.drawable.rollingstone_4,
				R.drawable.sears_4,
				R.drawable.soundcloud_4,
				R.drawable.tide_4,
				R.drawable.swarovski_4,
				R.drawable.chrysler_4,
				R.drawable.staples_4,
				R.drawable.minecraft_4,
				R.drawable.toblerone_4,
				R.drawable.starbucks_4,
				R.drawable.ugg_4,
				R.drawable.landrover_4,
				R.drawable.tommyhilfiger_4,
				R.drawable.dilmah_4,
				R.drawable.wii_4,
				R.drawable.oxford_4,
				R.drawable.maxwell_4,
				R.drawable.vespa_4,
				R.drawable.abb_4};

		
		// Level 17. clash_of_clans_3 answers "clash of clans". plain gives "clashofclans" both for
		// that answer and for a guess like "Clash of Clans!".
		lockedQuestions[17] = new Integer[]{
				
				R.drawable.kaspersky_3,
				R.drawable.peugeot_3,
				R.drawable.signal_3,
				R.drawable.chilis_3,
				R.drawable.corvette_3,
				R.drawable.walmart_3,
				R.drawable.tata_3,
				R.drawable.vaio_3,
				R.drawable.wordpress_3,
				R.drawable.chiquita_3,
				R.drawable.tefal_3,
				R.drawable.bebo_3,
				R.drawable.aegon_3,
				R.drawable.fosters_3,
				R.drawable.axn_3,
				R.drawable.amway_3,
				R.drawable.gsk_3,
				R.drawable.agv_3,
				R.drawable.volvo_3,
				R.drawable.clash_of_clans_3,
				R.drawable.dewalt_3,
				R.drawable.ati_3,
				R.drawable.capcom_3,
				R.drawable.baidu_3,
				R.drawable.diesel_3};
		
		
// Matches lockedQuestions[17] index for index; clash_of_clans_4 is at 19.
unLockedQuestions[17] = new Integer[]{
				
				
				R.drawable.kaspersky_4,
				R.drawable.peugeot_4,
				R.drawable.signal_4,
				R.drawable.chilis_4,
				R.drawable.corvette_4,
				R.drawable.walmart_4,	
				R.drawable.tata_4,
				R.drawable.vaio_4,
				R.drawable.wordpress_4,
				R.drawable.chiquita_4,
				R.drawable.tefal_4,
				R.drawable.bebo_4,
				R.drawable.aegon_4,
				R.drawable.fosters_4,
				R.drawable.axn_4,
				R.drawable.amway_4,
				R.drawable.gsk_4,
				R.drawable.agv_4,
				R.drawable.volvo_4,
				R.drawable.clash_of_clans_4,
				R.drawable.dewalt_4,
				R.drawable.ati_4,
				R.drawable.capcom_4,
				R.drawable.baidu_4,
				R.drawable.diesel_4};
		
		
		// Level 18. plain removes accented letters rather than turning them into plain ones, so a
		// guess of "Kärcher" becomes "krcher" and does not equal karcher_3's "karcher".
		lockedQuestions[18] = new Integer[]{
				
				R.drawable.aviva_3,
				R.drawable.kia_3,
				R.drawable.adecco_3,
				R.drawable.kraft_3,
				R.drawable.saab_3,
				R.drawable.givenchy_3,
				R.drawable.kenwood_3,
				R.drawable.henkel_3,
				R.drawable.fashiontv_3,
				R.drawable.netto_3,
				R.drawable.stanley_3,
				R.drawable.karcher_3,
				R.drawable.rittersport_3,
				R.drawable.deoetker_3,
				R.drawable.krups_3,
				R.drawable.nba_3,
				R.drawable.technicolor_3,
				R.drawable.history_3,
				R.drawable.total_3,
				R.drawable.picasa_3,
				R.drawable.newsweek_3,
				R.drawable.tacobell_3,
				R.drawable.tourdefrance_3,
				R.drawable.jaguar_3,
				R.drawable.bentley_3};
		
		
// Level 18's _4 row; karcher_4 sits at 11 to pair with karcher_3.
unLockedQuestions[18] = new Integer[]{
				
				
				R.drawable.aviva_4,
				R.drawable.kia_4,
				R.drawable.adecco_4,
				R.drawable.kraft_4,
				R.drawable.saab_4,
				R.drawable.givenchy_4,	
				R.drawable.kenwood_4,
				R.drawable.henkel_4,
				R.drawable.fashiontv_4,
				R.drawable.netto_4,
				R.drawable.stanley_4,
				R.drawable.karcher_4,
				R.drawable.rittersport_4,
				R.drawable.deoetker_4,
				R.drawable.krups_4,
				R.drawable.nba_4,
				R.drawable.technicolor_4,
				R.drawable.history_4,
				R.drawable.total_4,
				R.drawable.picasa_4,
				R.drawable.newsweek_4,
				R.drawable.tacobell_4,
				R.drawable.tourdefrance_4,
				R.drawable.jaguar_4,
				R.drawable.bentley_4};
		
		
		// Level 19. postit_3 answers "postit", which "Post-it" also reaches. who_3 answers "who",
		// keeping three letters after the two-character cut.
		lockedQuestions[19] = new Integer[]{
				
				R.drawable.triumph_3,
				R.drawable.airbus_3,
				R.drawable.panam_3,
				R.drawable.champion_3,
				R.drawable.mclaren_3,
				R.drawable.postit_3,
				R.drawable.hyundai_3,
				R.drawable.saturn_3,
				R.drawable.rollsroyce_3,
				R.drawable.scania_3,
				R.drawable.kose_3,
				R.drawable.dodge_3,
				R.drawable.michigan_3,
				R.drawable.americanairlines_3,
				R.drawable.bombardier_3,
				R.drawable.maybach_3,
				R.drawable.citibank_3,
				R.drawable.oldspice_3,
				R.drawable.roxy_3,
				R.drawable.mentos_3,
				R.drawable.sephora_3,
				R.drawable.who_3,
				R.drawable.ge_3,
				R.drawable.baileys_3,
				R.drawable.publix_3};
		
		
// The _4 row for level 19 in the order of lockedQuestions[19], triumph_4 through publix_4.
unLockedQuestions[19] = new Integer[]{
				
				
				R.drawable.triumph_4,
				R.drawable.airbus_4,
				R.drawable.panam_4,
				R.drawable.champion_4,
				R.drawable.mclaren_4,
				R.drawable.postit_4,	
				R.drawable.hyundai_4,
				R.drawable.saturn_4,
				R.drawable.rollsroyce_4,
				R.drawable.scania_4,
				R.drawable.kose_4,
				R.drawable.dodge_4,
				R.drawable.michigan_4,
				R.drawable.americanairlines_4,
				R.drawable.bombardier_4,
				R.drawable.maybach_4,
				R.drawable.citibank_4,
				R.drawable.oldspice_4,
				R.drawable.roxy_4,
				R.drawable.mentos_4,
				R.drawable.sephora_4,
				R.drawable.who_4,
				R.drawable.ge_4,
				R.drawable.baileys_4,
				R.drawable.publix_4};
		

		// Level 20 is the last row the tables have room for while TOTAL_LEVELS is 20. A further
		// level needs both a larger TOTAL_LEVELS and new rows here.
		lockedQuestions[20] = new Integer[]{
				
				R.drawable.morganstanley_3,
				R.drawable.skittles_3,
				R.drawable.macys_3,
				R.drawable.redhat_3,
				R.drawable.mattel_3,
				R.drawable.etnies_3,
				R.drawable.harrods_3,
				R.drawable.cosmopolitan_3,
				R.drawable.readersdigest_3,
				R.drawable.renault_3,
				R.drawable.monopoly_3,
				R.drawable.orange_3,
				R.drawable.infiniti_3,
				R.drawable.aperol_3,
				R.drawable.delonghi_3,
				R.drawable.zepter_3,
				R.drawable.vanish_3,
				R.drawable.dolcegusto_3,
				R.drawable.koss_3,
				R.drawable.quiksilver_3,
				R.drawable.yelp_3,
				R.drawable.eurosport_3,
				R.drawable.rowenta_3,
				R.drawable.rss_3,
				R.drawable.bing_3};
		
		
// Closes the pairs: the same 25 logos as lockedQuestions[20] with _4 names, ending with bing_4 at
// 24.
unLockedQuestions[20] = new Integer[]{
				
				
				R.drawable.morganstanley_4,
				R.drawable.skittles_4,
				R.drawable.macys_4,
				R.drawable.redhat_4,
				R.drawable.mattel_4,
				R.drawable.etnies_4,	
				R.drawable.harrods_4,
				R.drawable.cosmopolitan_4,
				R.drawable.readersdigest_4,
				R.drawable.renault_4,
				R.drawable.monopoly_4,
				R.drawable.orange_4,
				R.drawable.infiniti_4,
				R.drawable.aperol_4,
				R.drawable.delonghi_4,
				R.drawable.zepter_4,
				R.drawable.vanish_4,
				R.drawable.dolcegusto_4,
				R.drawable.koss_4,
				R.drawable.quiksilver_4,
				R.drawable.yelp_4,
				R.drawable.eurosport_4,
				R.drawable.rowenta_4,
				R.drawable.rss_4,
				R.drawable.bing_4};
	
		
		
	}



	/**
	 * A logo's answer is its drawable's name less the _3 or _4 suffix, with spaces for underscores:
	 * R.drawable.best_western_3 answers "best western".
	 */
	static String answer(Context context, int logo) {
		// getResourceEntryName returns the bare entry name without package or type, e.g.
		// "best_western_3". It throws Resources.NotFoundException for an id that is not a
		// resource.
		String name = context.getResources().getResourceEntryName(logo);
		// Always drops exactly two characters, the _3 or _4 suffix, so a _3 id and its _4 twin
		// give the same answer. A name shorter than two characters would throw
		// StringIndexOutOfBoundsException.
		return name.substring(0, name.length() - 2).replace('_', ' ');
	}

	/**
	 * Whether a guess names the logo, whatever its case, spaces and punctuation: "Best-Western"
	 * names best_western_3.
	 */
	static boolean isAnswer(Context context, int logo, String guess) {
		// Both sides go through plain, so only lower-cased letters and digits decide the match. An
		// empty or all-punctuation guess becomes "" and fails against every name listed here,
		// since each keeps at least two letters. A null guess throws NullPointerException inside
		// plain.
		return plain(answer(context, logo)).equals(plain(guess));
	}

	/**
	 * Normalizes text for comparison: it lower-cases first, then keeps only a-z and 0-9.
	 */
	private static String plain(String name) {
		// Locale.ROOT keeps lower-casing the same on every device; under a Turkish default locale,
		// "I" would become a dotless ı, which the pattern would then strip. The pattern runs after
		// lowering, so upper-case ASCII letters are already a-z by the time it runs.
		return name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
	}
}

/*
 * Holds opaque analytics event identifiers as string constants in a static nested holder, with no
 * methods, no mutable state and no call order of its own. Eight constants carry readable names and
 * hyphenated, UUID-shaped values. Every other constant is named analytics_ followed by exactly its
 * own hex value, so a caller picks an id by spelling it out. All of them are compile-time
 * constants, so the Java compiler copies their values into each class that reads them.
 */
package com.callelia.fitness.qingplus.utils;

/**
 * Serves only as a namespace for EventID. It declares no fields or methods of its own, so its
 * implicit public constructor yields an instance with nothing to do.
 */
public class QJEventUtils {
    /**
     * Analytics event ids.
     */
    public static class EventID {
        /**
         * These eight ids use the 8-4-4-4-12 hyphenated hex layout of a UUID, unlike every later
         * constant. The readable field names exist only for callers. Renaming a field breaks its
         * callers at compile time, while editing a value silently changes the id they pass on.
         */
        public static final String analytics_v1_register = "1aa6d216-f7a9-477c-b393-b8eea41ad22e";
        public static final String analytics_v1_activeuser = "f63ab1a3-f727-4d5b-8357-ad4eccdfa060";
        public static final String analytics_v1_firstact = "7fa1cc84-2670-48fc-b126-cbe904ba09ea";
        public static final String analytics_v1_crashlog = "27aa61b6-3aae-45e1-b23c-73da8e5b574d";
        public static final String analytics_v1_videoexcept = "67b849bb-3cdf-41d6-bfab-2668772f8732";
        public static final String analytics_v1_videodownexcept = "4c52bfb3-5859-4a38-94fc-7a56d5687b18";
        public static final String analytics_v1_statonline = "1c433229-b125-4dde-b924-ad3d2b685049";
        public static final String analytics_v1_prostartup = "b55949b6-5520-428a-9c5b-af0af1efdc62";

        /**
         * From here on each field name is the prefix analytics_ plus the literal value, because a
         * Java identifier cannot start with a digit. For example, the value
         * 5936283b505e2a05a04932da becomes the field analytics_5936283b505e2a05a04932da. Keep name
         * and value identical when adding an id, since nothing checks that the two match.
         */
        public static final String analytics_5936283b505e2a05a04932da = "5936283b505e2a05a04932da";
        /**
         * Adjacent values in this run differ only in their last hex digit or two. A one-character
         * slip when copying an id therefore lands on a neighbouring, equally valid id instead of
         * failing, so compare the full string against its source when editing.
         */
        public static final String analytics_5936283b505e2a05a04932db="5936283b505e2a05a04932db";
        public static final String analytics_5936283b505e2a05a04932dc="5936283b505e2a05a04932dc";
        public static final String analytics_5936283b505e2a05a04932de="5936283b505e2a05a04932de";
        public static final String analytics_5936283b505e2a05a04932df="5936283b505e2a05a04932df";
        public static final String analytics_5936283b505e2a05a04932e0="5936283b505e2a05a04932e0";
        public static final String analytics_5936283b505e2a05a04932e1="5936283b505e2a05a04932e1";
        /**
         * Declaration order carries no meaning here: these values keep the same prefix but sort
         * below the ones just above (c9 follows e1). Java imposes no ordering on static fields, so
         * an id can be inserted anywhere in the class without effect.
         */
        public static final String analytics_5936283b505e2a05a04932c9 = "5936283b505e2a05a04932c9";
        public static final String analytics_5936283b505e2a05a04932ca = "5936283b505e2a05a04932ca";
        public static final String analytics_5936283b505e2a05a04932cb = "5936283b505e2a05a04932cb";
        public static final String analytics_5936283b505e2a05a04932cc = "5936283b505e2a05a04932cc";
        public static final String analytics_5936283b505e2a05a04932cd = "5936283b505e2a05a04932cd";
        public static final String analytics_5936283b505e2a05a04932ce = "5936283b505e2a05a04932ce";
        /**
         * Java does not check that two constants hold different strings, so a duplicated value
         * would compile and two names would then refer to one id. Keeping each name equal to its
         * value guards against that, because a duplicate field name does fail to compile.
         */
        public static final String analytics_5936283b505e2a05a04932e7="5936283b505e2a05a04932e7";
        public static final String analytics_5936283b505e2a05a04932e8="5936283b505e2a05a04932e8";
        /**
         * String literals and constant expressions are interned, so these fields are the same
         * object as an identical literal written elsewhere. An id built or read at run time is a
         * separate object, though, so compare ids with equals rather than ==.
         */
        public static final String analytics_5936283b505e2a05a0493302="5936283b505e2a05a0493302";
        public static final String analytics_5936283b505e2a05a0493303="5936283b505e2a05a0493303";
        public static final String analytics_5936283b505e2a05a0493304="5936283b505e2a05a0493304";
        public static final String analytics_5936283b505e2a05a04932d6="5936283b505e2a05a04932d6";
        public static final String analytics_5936283b505e2a05a04932d7="5936283b505e2a05a04932d7";
        public static final String analytics_5936283b505e2a05a04932ef="5936283b505e2a05a04932ef";
        public static final String analytics_5936283b505e2a05a04932f0="5936283b505e2a05a04932f0";
        public static final String analytics_5936283b505e2a05a04932e3="5936283b505e2a05a04932e3";
        public static final String analytics_5936283b505e2a05a0493318="5936283b505e2a05a0493318";
        public static final String analytics_5936283b505e2a05a04932e4="5936283b505e2a05a04932e4";
        public static final String analytics_5936283b505e2a05a04932f2="5936283b505e2a05a04932f2";
        public static final String analytics_5936283b505e2a05a04932f3="5936283b505e2a05a04932f3";
        public static final String analytics_5936283b505e2a05a04932f4="5936283b505e2a05a04932f4";

        /**
         * Blank lines split the constants into runs that mostly share a value prefix. They have no
         * effect on compilation or on the values, and a run may hold a single id, as several of
         * the following ones do.
         */
        public static final String analytics_5936283b505e2a05a04932f9="5936283b505e2a05a04932f9";
        public static final String analytics_5936283b505e2a05a04932fa="5936283b505e2a05a04932fa";
        public static final String analytics_5936283b505e2a05a04932fb="5936283b505e2a05a04932fb";

        public static final String analytics_5936283b505e2a05a04932ee="5936283b505e2a05a04932ee";

        public static final String analytics_5936283b505e2a05a04932f8="5936283b505e2a05a04932f8";

        public static final String analytics_5936283b505e2a05a04932fc="5936283b505e2a05a04932fc";

        public static final String analytics_5936283b505e2a05a04932fe="5936283b505e2a05a04932fe";
        public static final String analytics_5936283b505e2a05a04932ff="5936283b505e2a05a04932ff";
        public static final String analytics_5936283b505e2a05a0493300="5936283b505e2a05a0493300";
        public static final String analytics_5936283b505e2a05a0493301="5936283b505e2a05a0493301";

        public static final String analytics_5936283b505e2a05a04932f5="5936283b505e2a05a04932f5";
        public static final String analytics_5936283b505e2a05a04932f6="5936283b505e2a05a04932f6";
        public static final String analytics_5936283b505e2a05a04932f7="5936283b505e2a05a04932f7";

        public static final String analytics_5936283b505e2a05a0493306="5936283b505e2a05a0493306";

        public static final String analytics_5936283b505e2a05a0493307="5936283b505e2a05a0493307";
        public static final String analytics_5936283b505e2a05a049330b="5936283b505e2a05a049330b";

        public static final String analytics_5936283b505e2a05a0493314="5936283b505e2a05a0493314";
        public static final String analytics_5936283b505e2a05a0493315="5936283b505e2a05a0493315";
        public static final String analytics_5936283b505e2a05a0493316="5936283b505e2a05a0493316";
        public static final String analytics_5936283b505e2a05a0493317="5936283b505e2a05a0493317";

        public static final String analytics_5936283b505e2a05a04932d3="5936283b505e2a05a04932d3";
        public static final String analytics_5936283b505e2a05a04932d4="5936283b505e2a05a04932d4";
        public static final String analytics_5936283b505e2a05a04932d5="5936283b505e2a05a04932d5";

        public static final String analytics_5936283b505e2a05a04932e9="5936283b505e2a05a04932e9";
        public static final String analytics_5936283b505e2a05a04932ea="5936283b505e2a05a04932ea";
        public static final String analytics_5936283b505e2a05a04932eb="5936283b505e2a05a04932eb";
        public static final String analytics_5936283b505e2a05a049330d="5936283b505e2a05a049330d";
        public static final String analytics_5936283b505e2a05a049330e="5936283b505e2a05a049330e";

        public static final String analytics_5936283b505e2a05a0493305="5936283b505e2a05a0493305";

        public static final String analytics_5936283b505e2a05a0493313="5936283b505e2a05a0493313";

        public static final String analytics_5936283b505e2a05a0493312="5936283b505e2a05a0493312";

        public static final String analytics_5936283b505e2a05a04932fd="5936283b505e2a05a04932fd";

        public static final String analytics_5936283b505e2a05a04932cf="5936283b505e2a05a04932cf";

        /**
         * This value starts with a different prefix from the 5936283b505e2a05a049 family above.
         * The prefix is part of the id and must be kept whole, because no code here splits or
         * parses these strings; each is passed on complete.
         */
        public static final String analytics_593e6b3e3ef8b02344958067="593e6b3e3ef8b02344958067";

        /**
         * The thirty-two ids in this run share every character but the last two. They run
         * consecutively in hex from ...64c to ...66b, one per line, with none skipped, so a
         * retyped id can be checked against its position in the run.
         */
        public static final String analytics_593df3f7505e2a71c81be64c="593df3f7505e2a71c81be64c";
        public static final String analytics_593df3f7505e2a71c81be64d="593df3f7505e2a71c81be64d";
        public static final String analytics_593df3f7505e2a71c81be64e="593df3f7505e2a71c81be64e";
        public static final String analytics_593df3f7505e2a71c81be64f="593df3f7505e2a71c81be64f";
        public static final String analytics_593df3f7505e2a71c81be650="593df3f7505e2a71c81be650";
        public static final String analytics_593df3f7505e2a71c81be651="593df3f7505e2a71c81be651";
        public static final String analytics_593df3f7505e2a71c81be652="593df3f7505e2a71c81be652";
        public static final String analytics_593df3f7505e2a71c81be653="593df3f7505e2a71c81be653";
        public static final String analytics_593df3f7505e2a71c81be654="593df3f7505e2a71c81be654";
        public static final String analytics_593df3f7505e2a71c81be655="593df3f7505e2a71c81be655";
        public static final String analytics_593df3f7505e2a71c81be656="593df3f7505e2a71c81be656";
        public static final String analytics_593df3f7505e2a71c81be657="593df3f7505e2a71c81be657";
        public static final String analytics_593df3f7505e2a71c81be658="593df3f7505e2a71c81be658";
        public static final String analytics_593df3f7505e2a71c81be659="593df3f7505e2a71c81be659";
        public static final String analytics_593df3f7505e2a71c81be65a="593df3f7505e2a71c81be65a";
        public static final String analytics_593df3f7505e2a71c81be65b="593df3f7505e2a71c81be65b";
        public static final String analytics_593df3f7505e2a71c81be65c="593df3f7505e2a71c81be65c";
        public static final String analytics_593df3f7505e2a71c81be65d="593df3f7505e2a71c81be65d";
        public static final String analytics_593df3f7505e2a71c81be65e="593df3f7505e2a71c81be65e";
        public static final String analytics_593df3f7505e2a71c81be65f="593df3f7505e2a71c81be65f";
        public static final String analytics_593df3f7505e2a71c81be660="593df3f7505e2a71c81be660";
        public static final String analytics_593df3f7505e2a71c81be661="593df3f7505e2a71c81be661";
        public static final String analytics_593df3f7505e2a71c81be662="593df3f7505e2a71c81be662";
        public static final String analytics_593df3f7505e2a71c81be663="593df3f7505e2a71c81be663";
        public static final String analytics_593df3f7505e2a71c81be664="593df3f7505e2a71c81be664";
        public static final String analytics_593df3f7505e2a71c81be665="593df3f7505e2a71c81be665";
        public static final String analytics_593df3f7505e2a71c81be666="593df3f7505e2a71c81be666";
        public static final String analytics_593df3f7505e2a71c81be667="593df3f7505e2a71c81be667";
        public static final String analytics_593df3f7505e2a71c81be668="593df3f7505e2a71c81be668";
        public static final String analytics_593df3f7505e2a71c81be669="593df3f7505e2a71c81be669";
        public static final String analytics_593df3f7505e2a71c81be66a="593df3f7505e2a71c81be66a";
        public static final String analytics_593df3f7505e2a71c81be66b="593df3f7505e2a71c81be66b";

        /**
         * The nested class and its fields are all public, and EventID is static, so any package
         * can read an id as QJEventUtils.EventID.analytics_... without creating an instance of
         * either class.
         */
        public static final String analytics_59472de83ef8b0154c9b7b6a="59472de83ef8b0154c9b7b6a";

        /**
         * Unlike the counted runs above, these three values differ in their middle characters as
         * well as their last ones. None can be produced by stepping from another, so each must be
         * copied whole.
         */
        public static final String analytics_595236ee3ef8b0154c9b7b82="595236ee3ef8b0154c9b7b82";
        public static final String analytics_595236f33ef8b0154c9b7b85="595236f33ef8b0154c9b7b85";
        public static final String analytics_595236f63ef8b0154c9b7b88="595236f63ef8b0154c9b7b88";

        /**
         * Each field is a static final String set from a literal, which makes it a constant
         * variable. Code that reads it gets the value inlined at compile time and does not trigger
         * initialisation of EventID. A changed value therefore reaches only the classes that are
         * recompiled against it.
         */
        public static final String analytics_595236f93ef8b0154c9b7b8b="595236f93ef8b0154c9b7b8b";
        public static final String analytics_5940ebb63ef8b0234495806c="5940ebb63ef8b0234495806c";
        public static final String analytics_5940ebc13ef8b0234495806f="5940ebc13ef8b0234495806f";
        public static final String analytics_5940ebc33ef8b02344958072="5940ebc33ef8b02344958072";
        public static final String analytics_5940ebc63ef8b02344958075="5940ebc63ef8b02344958075";
        public static final String analytics_5940ebcb3ef8b02344958078="5940ebcb3ef8b02344958078";

        /**
         * Because these fields are constant expressions, they can serve as case labels in a switch
         * on a String. An id held in a non-final or computed field could not be used that way.
         */
        public static final String analytics_59b0bc9866b90e1ac4793aaf="59b0bc9866b90e1ac4793aaf";
        public static final String analytics_59b0bcc666b90e1ac4793ab4="59b0bcc666b90e1ac4793ab4";
        public static final String analytics_59b0bcc966b90e1ac4793ab7="59b0bcc966b90e1ac4793ab7";
        public static final String analytics_59b0bccb66b90e1ac4793aba="59b0bccb66b90e1ac4793aba";
        public static final String analytics_59b0bcce66b90e1ac4793abd="59b0bcce66b90e1ac4793abd";
        public static final String analytics_59b0bcd066b90e1ac4793ac0="59b0bcd066b90e1ac4793ac0";
        public static final String analytics_59b0bcd266b90e1ac4793ac3="59b0bcd266b90e1ac4793ac3";
        public static final String analytics_59b0bcfe66b90e1ac4793ac6="59b0bcfe66b90e1ac4793ac6";
        public static final String analytics_59b0bd0166b90e1ac4793ac9="59b0bd0166b90e1ac4793ac9";

        /**
         * In this run and the next, both the leading characters and the final digits change from
         * one id to the next, by varying steps. No new id can be derived from its neighbour.
         */
        public static final String analytics_5972a93b3ef8b03d48c58944="5972a93b3ef8b03d48c58944";
        public static final String analytics_5972a9663ef8b03d48c58947="5972a9663ef8b03d48c58947";
        public static final String analytics_5972a96a3ef8b03d48c5894a="5972a96a3ef8b03d48c5894a";

        public static final String analytics_5972a96c3ef8b03d48c5894d="5972a96c3ef8b03d48c5894d";
        public static final String analytics_5972a96e3ef8b03d48c58950="5972a96e3ef8b03d48c58950";
        public static final String analytics_5972a9713ef8b03d48c58953="5972a9713ef8b03d48c58953";
        public static final String analytics_5972a9743ef8b03d48c58956="5972a9743ef8b03d48c58956";

        public static final String analytics_5972ab163ef8b03d48c58989="5972ab163ef8b03d48c58989";
        public static final String analytics_5972ab1a3ef8b03d48c5898c="5972ab1a3ef8b03d48c5898c";
        public static final String analytics_5972ab1c3ef8b03d48c5898f="5972ab1c3ef8b03d48c5898f";
        public static final String analytics_5972ab213ef8b03d48c58995="5972ab213ef8b03d48c58995";
        public static final String analytics_5972ab293ef8b03d48c5899e="5972ab293ef8b03d48c5899e";
        public static final String analytics_5972aba13ef8b03d48c589a1="5972aba13ef8b03d48c589a1";
        public static final String analytics_59803c25137d2a57dcbc686="59803c25137d2a57dcbc686";

        public static final String analytics_599695d3137d2a1db4b56b70="599695d3137d2a1db4b56b70";

        /**
         * This block holds 106 ids whose last four hex digits count up by one from 3aee to 3b57
         * with none skipped. Characters seven and eight also move, through 03, 04, 05, 06, 07, 08
         * and 09. Both parts must match when an id is retyped.
         */
        public static final String analytics_59f18b0343170e22741c3aee="59f18b0343170e22741c3aee";
        public static final String analytics_59f18b0343170e22741c3aef="59f18b0343170e22741c3aef";
        public static final String analytics_59f18b0343170e22741c3af0="59f18b0343170e22741c3af0";
        public static final String analytics_59f18b0343170e22741c3af1="59f18b0343170e22741c3af1";
        public static final String analytics_59f18b0343170e22741c3af2="59f18b0343170e22741c3af2";
        public static final String analytics_59f18b0343170e22741c3af3="59f18b0343170e22741c3af3";
        public static final String analytics_59f18b0443170e22741c3af4="59f18b0443170e22741c3af4";
        public static final String analytics_59f18b0443170e22741c3af5="59f18b0443170e22741c3af5";
        public static final String analytics_59f18b0443170e22741c3af6="59f18b0443170e22741c3af6";
        public static final String analytics_59f18b0443170e22741c3af7="59f18b0443170e22741c3af7";
        public static final String analytics_59f18b0443170e22741c3af8="59f18b0443170e22741c3af8";
        public static final String analytics_59f18b0443170e22741c3af9="59f18b0443170e22741c3af9";
        public static final String analytics_59f18b0443170e22741c3afa="59f18b0443170e22741c3afa";
        public static final String analytics_59f18b0443170e22741c3afb="59f18b0443170e22741c3afb";
        public static final String analytics_59f18b0443170e22741c3afc="59f18b0443170e22741c3afc";
        public static final String analytics_59f18b0443170e22741c3afd="59f18b0443170e22741c3afd";
        public static final String analytics_59f18b0443170e22741c3afe="59f18b0443170e22741c3afe";
        public static final String analytics_59f18b0443170e22741c3aff="59f18b0443170e22741c3aff";
        public static final String analytics_59f18b0443170e22741c3b00="59f18b0443170e22741c3b00";
        public static final String analytics_59f18b0443170e22741c3b01="59f18b0443170e22741c3b01";
        public static final String analytics_59f18b0443170e22741c3b02="59f18b0443170e22741c3b02";
        public static final String analytics_59f18b0443170e22741c3b03="59f18b0443170e22741c3b03";
        public static final String analytics_59f18b0443170e22741c3b04="59f18b0443170e22741c3b04";
        public static final String analytics_59f18b0443170e22741c3b05="59f18b0443170e22741c3b05";
        public static final String analytics_59f18b0443170e22741c3b06="59f18b0443170e22741c3b06";
        public static final String analytics_59f18b0543170e22741c3b07="59f18b0543170e22741c3b07";
        public static final String analytics_59f18b0543170e22741c3b08="59f18b0543170e22741c3b08";
        public static final String analytics_59f18b0543170e22741c3b09="59f18b0543170e22741c3b09";
        public static final String analytics_59f18b0543170e22741c3b0a="59f18b0543170e22741c3b0a";
        public static final String analytics_59f18b0543170e22741c3b0b="59f18b0543170e22741c3b0b";
        public static final String analytics_59f18b0543170e22741c3b0c="59f18b0543170e22741c3b0c";
        public static final String analytics_59f18b0543170e22741c3b0d="59f18b0543170e22741c3b0d";
        public static final String analytics_59f18b0543170e22741c3b0e="59f18b0543170e22741c3b0e";
        public static final String analytics_59f18b0543170e22741c3b0f="59f18b0543170e22741c3b0f";
        public static final String analytics_59f18b0543170e22741c3b10="59f18b0543170e22741c3b10";
        public static final String analytics_59f18b0543170e22741c3b11="59f18b0543170e22741c3b11";
        public static final String analytics_59f18b0543170e22741c3b12="59f18b0543170e22741c3b12";
        public static final String analytics_59f18b0543170e22741c3b13="59f18b0543170e22741c3b13";
        public static final String analytics_59f18b0543170e22741c3b14="59f18b0543170e22741c3b14";
        public static final String analytics_59f18b0543170e22741c3b15="59f18b0543170e22741c3b15";
        public static final String analytics_59f18b0543170e22741c3b16="59f18b0543170e22741c3b16";
        public static final String analytics_59f18b0543170e22741c3b17="59f18b0543170e22741c3b17";
        public static final String analytics_59f18b0543170e22741c3b18="59f18b0543170e22741c3b18";
        public static final String analytics_59f18b0543170e22741c3b19="59f18b0543170e22741c3b19";
        public static final String analytics_59f18b0643170e22741c3b1a="59f18b0643170e22741c3b1a";
        public static final String analytics_59f18b0643170e22741c3b1b="59f18b0643170e22741c3b1b";
        public static final String analytics_59f18b0643170e22741c3b1c="59f18b0643170e22741c3b1c";
        public static final String analytics_59f18b0643170e22741c3b1d="59f18b0643170e22741c3b1d";
        public static final String analytics_59f18b0643170e22741c3b1e="59f18b0643170e22741c3b1e";
        public static final String analytics_59f18b0643170e22741c3b1f="59f18b0643170e22741c3b1f";
        public static final String analytics_59f18b0643170e22741c3b20="59f18b0643170e22741c3b20";
        public static final String analytics_59f18b0643170e22741c3b21="59f18b0643170e22741c3b21";
        public static final String analytics_59f18b0643170e22741c3b22="59f18b0643170e22741c3b22";
        public static final String analytics_59f18b0643170e22741c3b23="59f18b0643170e22741c3b23";
        public static final String analytics_59f18b0643170e22741c3b24="59f18b0643170e22741c3b24";
        public static final String analytics_59f18b0643170e22741c3b25="59f18b0643170e22741c3b25";
        public static final String analytics_59f18b0643170e22741c3b26="59f18b0643170e22741c3b26";
        public static final String analytics_59f18b0643170e22741c3b27="59f18b0643170e22741c3b27";
        public static final String analytics_59f18b0643170e22741c3b28="59f18b0643170e22741c3b28";
        public static final String analytics_59f18b0643170e22741c3b29="59f18b0643170e22741c3b29";
        public static final String analytics_59f18b0643170e22741c3b2a="59f18b0643170e22741c3b2a";
        public static final String analytics_59f18b0643170e22741c3b2b="59f18b0643170e22741c3b2b";
        public static final String analytics_59f18b0643170e22741c3b2c="59f18b0643170e22741c3b2c";
        public static final String analytics_59f18b0743170e22741c3b2d="59f18b0743170e22741c3b2d";
        public static final String analytics_59f18b0743170e22741c3b2e="59f18b0743170e22741c3b2e";
        public static final String analytics_59f18b0743170e22741c3b2f="59f18b0743170e22741c3b2f";
        public static final String analytics_59f18b0743170e22741c3b30="59f18b0743170e22741c3b30";
        public static final String analytics_59f18b0743170e22741c3b31="59f18b0743170e22741c3b31";
        public static final String analytics_59f18b0743170e22741c3b32="59f18b0743170e22741c3b32";
        public static final String analytics_59f18b0743170e22741c3b33="59f18b0743170e22741c3b33";
        public static final String analytics_59f18b0743170e22741c3b34="59f18b0743170e22741c3b34";
        public static final String analytics_59f18b0743170e22741c3b35="59f18b0743170e22741c3b35";
        public static final String analytics_59f18b0743170e22741c3b36="59f18b0743170e22741c3b36";
        public static final String analytics_59f18b0743170e22741c3b37="59f18b0743170e22741c3b37";
        public static final String analytics_59f18b0743170e22741c3b38="59f18b0743170e22741c3b38";
        public static final String analytics_59f18b0743170e22741c3b39="59f18b0743170e22741c3b39";
        public static final String analytics_59f18b0743170e22741c3b3a="59f18b0743170e22741c3b3a";
        public static final String analytics_59f18b0743170e22741c3b3b="59f18b0743170e22741c3b3b";
        public static final String analytics_59f18b0743170e22741c3b3c="59f18b0743170e22741c3b3c";
        public static final String analytics_59f18b0743170e22741c3b3d="59f18b0743170e22741c3b3d";
        public static final String analytics_59f18b0743170e22741c3b3e="59f18b0743170e22741c3b3e";
        public static final String analytics_59f18b0743170e22741c3b3f="59f18b0743170e22741c3b3f";
        public static final String analytics_59f18b0843170e22741c3b40="59f18b0843170e22741c3b40";
        public static final String analytics_59f18b0843170e22741c3b41="59f18b0843170e22741c3b41";
        public static final String analytics_59f18b0843170e22741c3b42="59f18b0843170e22741c3b42";
        public static final String analytics_59f18b0843170e22741c3b43="59f18b0843170e22741c3b43";
        public static final String analytics_59f18b0843170e22741c3b44="59f18b0843170e22741c3b44";
        public static final String analytics_59f18b0843170e22741c3b45="59f18b0843170e22741c3b45";
        public static final String analytics_59f18b0843170e22741c3b46="59f18b0843170e22741c3b46";
        public static final String analytics_59f18b0843170e22741c3b47="59f18b0843170e22741c3b47";
        public static final String analytics_59f18b0843170e22741c3b48="59f18b0843170e22741c3b48";
        public static final String analytics_59f18b0843170e22741c3b49="59f18b0843170e22741c3b49";
        public static final String analytics_59f18b0843170e22741c3b4a="59f18b0843170e22741c3b4a";
        public static final String analytics_59f18b0843170e22741c3b4b="59f18b0843170e22741c3b4b";
        public static final String analytics_59f18b0843170e22741c3b4c="59f18b0843170e22741c3b4c";
        public static final String analytics_59f18b0843170e22741c3b4d="59f18b0843170e22741c3b4d";
        public static final String analytics_59f18b0843170e22741c3b4e="59f18b0843170e22741c3b4e";
        public static final String analytics_59f18b0843170e22741c3b4f="59f18b0843170e22741c3b4f";
        public static final String analytics_59f18b0843170e22741c3b50="59f18b0843170e22741c3b50";
        public static final String analytics_59f18b0843170e22741c3b51="59f18b0843170e22741c3b51";
        public static final String analytics_59f18b0843170e22741c3b52="59f18b0843170e22741c3b52";
        public static final String analytics_59f18b0943170e22741c3b53="59f18b0943170e22741c3b53";
        public static final String analytics_59f18b0943170e22741c3b54="59f18b0943170e22741c3b54";
        public static final String analytics_59f18b0943170e22741c3b55="59f18b0943170e22741c3b55";
        public static final String analytics_59f18b0943170e22741c3b56="59f18b0943170e22741c3b56";
        public static final String analytics_59f18b0943170e22741c3b57="59f18b0943170e22741c3b57";
        /**
         * This value breaks from the run above at its fifth character, even though it sits in the
         * same block without a blank line. Block boundaries are therefore not a reliable guide to
         * which ids share a prefix.
         */
        public static final String analytics_59f1b08343170e26f010e2ac="59f1b08343170e26f010e2ac";

        /**
         * These two ids continue the prefix of the id just above rather than the 106-id run before
         * it.
         */
        public static final String analytics_59f1b08443170e26f010e2ad="59f1b08443170e26f010e2ad";
        public static final String analytics_59f1b08443170e26f010e2ae="59f1b08443170e26f010e2ae";

        /**
         * The class file format caps a class at 65535 constant-pool entries, and each field here
         * uses a few of them. The few hundred ids declared in EventID stay far below that cap.
         */
        public static final String analytics_59f9453966b90e429c1fe28d="59f9453966b90e429c1fe28d";
        public static final String analytics_59f9454a66b90e429c1fe290="59f9454a66b90e429c1fe290";
        public static final String analytics_59f9454e66b90e429c1fe293="59f9454e66b90e429c1fe293";
        public static final String analytics_59f9455166b90e429c1fe296="59f9455166b90e429c1fe296";


        /**
         * Each value is stored as plain text in the constant pool of this class and of every class
         * that reads it. Anyone inspecting the compiled classes can see these strings.
         */
        public static final String analytics_5a168c8e66b90e2aa4b8926c="5a168c8e66b90e2aa4b8926c";
        public static final String analytics_5a168c9266b90e2aa4b8926f="5a168c9266b90e2aa4b8926f";
        public static final String analytics_5a168c9566b90e2aa4b89272="5a168c9566b90e2aa4b89272";
        public static final String analytics_5a168d4e66b90e2aa4b89277="5a168d4e66b90e2aa4b89277";
        public static final String analytics_5a168e1066b90e2aa4b8927a="5a168e1066b90e2aa4b8927a";
        public static final String analytics_5a168e1566b90e2aa4b8927d="5a168e1566b90e2aa4b8927d";
        public static final String analytics_5a168e1866b90e2aa4b89280="5a168e1866b90e2aa4b89280";
        public static final String analytics_5a168e4466b90e2aa4b89285="5a168e4466b90e2aa4b89285";
        public static final String analytics_5a16904c66b90e2aa4b89288="5a16904c66b90e2aa4b89288";
        public static final String analytics_5a16994c66b90e2aa4b8928b="5a16994c66b90e2aa4b8928b";
        public static final String analytics_5a169f6966b90e2aa4b8928e="5a169f6966b90e2aa4b8928e";


        /**
         * Code that lists ids by reflection over EventID's fields gets them in no guaranteed
         * order, per Class.getDeclaredFields. The source order of this 19-id run and the others
         * cannot be relied on at run time.
         */
        public static final String analytics_5a17cf7b66b90e2aa4b89291="5a17cf7b66b90e2aa4b89291";
        public static final String analytics_5a17cf7f66b90e2aa4b89294="5a17cf7f66b90e2aa4b89294";
        public static final String analytics_5a17cf8266b90e2aa4b89297="5a17cf8266b90e2aa4b89297";
        public static final String analytics_5a17cf8966b90e2aa4b8929d="5a17cf8966b90e2aa4b8929d";
        public static final String analytics_5a17cf8d66b90e2aa4b892a0="5a17cf8d66b90e2aa4b892a0";
        public static final String analytics_5a17cf9066b90e2aa4b892a3="5a17cf9066b90e2aa4b892a3";
        public static final String analytics_5a17cf9466b90e2aa4b892a6="5a17cf9466b90e2aa4b892a6";
        public static final String analytics_5a17cf9966b90e2aa4b892a9="5a17cf9966b90e2aa4b892a9";
        public static final String analytics_5a17cf9b66b90e2aa4b892ac="5a17cf9b66b90e2aa4b892ac";
        public static final String analytics_5a17cf9f66b90e2aa4b892af="5a17cf9f66b90e2aa4b892af";
        public static final String analytics_5a17cfa266b90e2aa4b892b2="5a17cfa266b90e2aa4b892b2";
        public static final String analytics_5a17cfa566b90e2aa4b892b5="5a17cfa566b90e2aa4b892b5";
        public static final String analytics_5a17cfa966b90e2aa4b892b8="5a17cfa966b90e2aa4b892b8";
        public static final String analytics_5a17cfac66b90e2aa4b892bb="5a17cfac66b90e2aa4b892bb";
        public static final String analytics_5a17cfaf66b90e2aa4b892be="5a17cfaf66b90e2aa4b892be";
        public static final String analytics_5a17cfb266b90e2aa4b892c1="5a17cfb266b90e2aa4b892c1";
        public static final String analytics_5a17cfb566b90e2aa4b892c4="5a17cfb566b90e2aa4b892c4";
        public static final String analytics_5a17cfb966b90e2aa4b892c7="5a17cfb966b90e2aa4b892c7";
        public static final String analytics_5a17cfbd66b90e2aa4b892ca="5a17cfbd66b90e2aa4b892ca";

        /**
         * Blank lines split this family into runs of nine, two and seven ids. One more id with
         * different leading characters closes the block, so shared trailing characters do not mean
         * shared leading ones.
         */
        public static final String analytics_5a405a8461ed1ea24472b3b9="5a405a8461ed1ea24472b3b9";
        public static final String analytics_5a405a8861ed1ea24472b3bc="5a405a8861ed1ea24472b3bc";
        public static final String analytics_5a405a8b61ed1ea24472b3bf="5a405a8b61ed1ea24472b3bf";
        public static final String analytics_5a405a8e61ed1ea24472b3c2="5a405a8e61ed1ea24472b3c2";
        public static final String analytics_5a405a9161ed1ea24472b3c5="5a405a9161ed1ea24472b3c5";
        public static final String analytics_5a405a9461ed1ea24472b3c8="5a405a9461ed1ea24472b3c8";
        public static final String analytics_5a405a9761ed1ea24472b3cb="5a405a9761ed1ea24472b3cb";
        public static final String analytics_5a405a9b61ed1ea24472b3ce="5a405a9b61ed1ea24472b3ce";
        public static final String analytics_5a405a9d61ed1ea24472b3d1="5a405a9d61ed1ea24472b3d1";

        public static final String analytics_5a405aa261ed1ea24472b3d4="5a405aa261ed1ea24472b3d4";
        public static final String analytics_5a405aa561ed1ea24472b3d7="5a405aa561ed1ea24472b3d7";

        public static final String analytics_5a405aa861ed1ea24472b3da="5a405aa861ed1ea24472b3da";
        public static final String analytics_5a405aae61ed1ea24472b3dd="5a405aae61ed1ea24472b3dd";
        public static final String analytics_5a405ab461ed1ea24472b3e0="5a405ab461ed1ea24472b3e0";
        public static final String analytics_5a405ab761ed1ea24472b3e3="5a405ab761ed1ea24472b3e3";
        public static final String analytics_5a405ab961ed1ea24472b3e6="5a405ab961ed1ea24472b3e6";
        public static final String analytics_5a405abe61ed1ea24472b3e9="5a405abe61ed1ea24472b3e9";
        public static final String analytics_5a405ac161ed1ea24472b3ec="5a405ac161ed1ea24472b3ec";
        public static final String analytics_5a41f95961ed1ea24472b411="5a41f95961ed1ea24472b411";


        /**
         * The last two ids in this run of twelve share their trailing characters with the first
         * ten but differ in their first eight. Both parts must be taken from the source when one
         * is copied.
         */
        public static final String analytics_5a6170d061ed1ee7d015b287="5a6170d061ed1ee7d015b287";
        public static final String analytics_5a6170d861ed1ee7d015b28a="5a6170d861ed1ee7d015b28a";
        public static final String analytics_5a6170db61ed1ee7d015b28d="5a6170db61ed1ee7d015b28d";
        public static final String analytics_5a6170de61ed1ee7d015b290="5a6170de61ed1ee7d015b290";
        public static final String analytics_5a6170e161ed1ee7d015b293="5a6170e161ed1ee7d015b293";
        public static final String analytics_5a6170e461ed1ee7d015b296="5a6170e461ed1ee7d015b296";
        public static final String analytics_5a6170e661ed1ee7d015b299="5a6170e661ed1ee7d015b299";
        public static final String analytics_5a6170e961ed1ee7d015b29c="5a6170e961ed1ee7d015b29c";
        public static final String analytics_5a6170eb61ed1ee7d015b29f="5a6170eb61ed1ee7d015b29f";
        public static final String analytics_5a6170ee61ed1ee7d015b2a2="5a6170ee61ed1ee7d015b2a2";
        public static final String analytics_5a704d7d61ed1ee7d015b377="5a704d7d61ed1ee7d015b377";
        public static final String analytics_5a704d8261ed1ee7d015b37a="5a704d8261ed1ee7d015b37a";

        public static final String analytics_5acaebb0137d2a248089cf6e="5acaebb0137d2a248089cf6e";
        public static final String analytics_5acaebb8137d2a248089cf71="5acaebb8137d2a248089cf71";
        public static final String analytics_5acaebbb137d2a248089cf74="5acaebbb137d2a248089cf74";
        public static final String analytics_5acaebbe137d2a248089cf77="5acaebbe137d2a248089cf77";
        public static final String analytics_5acaebc0137d2a248089cf7a="5acaebc0137d2a248089cf7a";
        public static final String analytics_5acaebc2137d2a248089cf7d="5acaebc2137d2a248089cf7d";

        /**
         * These eighteen ids share all but their last three characters, which step by three from
         * 877 to 8aa.
         */
        public static final String analytics_5b162d7366b90e2ca88ca877="5b162d7366b90e2ca88ca877";
        public static final String analytics_5b162d7766b90e2ca88ca87a="5b162d7766b90e2ca88ca87a";
        public static final String analytics_5b162d7966b90e2ca88ca87d="5b162d7966b90e2ca88ca87d";
        public static final String analytics_5b162d7c66b90e2ca88ca880="5b162d7c66b90e2ca88ca880";
        public static final String analytics_5b162d7e66b90e2ca88ca883="5b162d7e66b90e2ca88ca883";
        public static final String analytics_5b162d8266b90e2ca88ca886="5b162d8266b90e2ca88ca886";
        public static final String analytics_5b162d8566b90e2ca88ca889="5b162d8566b90e2ca88ca889";
        public static final String analytics_5b162d8766b90e2ca88ca88c="5b162d8766b90e2ca88ca88c";
        public static final String analytics_5b162d8a66b90e2ca88ca88f="5b162d8a66b90e2ca88ca88f";
        public static final String analytics_5b162d8c66b90e2ca88ca892="5b162d8c66b90e2ca88ca892";
        public static final String analytics_5b162d8e66b90e2ca88ca895="5b162d8e66b90e2ca88ca895";
        public static final String analytics_5b162d9166b90e2ca88ca898="5b162d9166b90e2ca88ca898";
        public static final String analytics_5b162d9366b90e2ca88ca89b="5b162d9366b90e2ca88ca89b";
        public static final String analytics_5b162d9666b90e2ca88ca89e="5b162d9666b90e2ca88ca89e";
        public static final String analytics_5b162d9866b90e2ca88ca8a1="5b162d9866b90e2ca88ca8a1";
        public static final String analytics_5b162d9b66b90e2ca88ca8a4="5b162d9b66b90e2ca88ca8a4";
        public static final String analytics_5b162d9d66b90e2ca88ca8a7="5b162d9d66b90e2ca88ca8a7";
        public static final String analytics_5b162da066b90e2ca88ca8aa="5b162da066b90e2ca88ca8aa";

        /**
         * This run of 27 ids mixes two value families in declaration order. One family ends in
         * ...0d754455d9c22 plus a tail that counts from 117 to 127 across seventeen entries. The
         * other has different middle characters and its own tails. Neighbouring lines therefore do
         * not belong to one sequence.
         */
        public static final String analytics_5b32eefce137d56c789e72ff="5b32eefce137d56c789e72ff";
        public static final String analytics_5b32ef1d0d754455d9c22117="5b32ef1d0d754455d9c22117";
        public static final String analytics_5b32ef26e137d56c789e7300="5b32ef26e137d56c789e7300";
        public static final String analytics_5b32ef2f0d754455d9c22118="5b32ef2f0d754455d9c22118";
        public static final String analytics_5b32ef3be137d56c789e7301="5b32ef3be137d56c789e7301";
        public static final String analytics_5b32ef450d754455d9c22119="5b32ef450d754455d9c22119";
        public static final String analytics_5b32f15e0d754455d9c2211a="5b32f15e0d754455d9c2211a";
        public static final String analytics_5b32f1700d754455d9c2211b="5b32f1700d754455d9c2211b";
        public static final String analytics_5b32f17ee137d56e85b78684="5b32f17ee137d56e85b78684";
        public static final String analytics_5b32f188e137d56e85b78685="5b32f188e137d56e85b78685";
        public static final String analytics_5b32f1910d754455d9c2211c="5b32f1910d754455d9c2211c";
        public static final String analytics_5b32f19be137d56e85b78686="5b32f19be137d56e85b78686";
        public static final String analytics_5b32f1a40d754455d9c2211d="5b32f1a40d754455d9c2211d";
        public static final String analytics_5b32f2bae137d56e85b78687="5b32f2bae137d56e85b78687";
        public static final String analytics_5b32f2c40d754455d9c2211e="5b32f2c40d754455d9c2211e";
        public static final String analytics_5b32f2cee137d56e85b78688="5b32f2cee137d56e85b78688";
        public static final String analytics_5b32f2d90d754455d9c2211f="5b32f2d90d754455d9c2211f";
        public static final String analytics_5b32f2e20d754455d9c22120="5b32f2e20d754455d9c22120";
        public static final String analytics_5b32f2eae137d56e85b78689="5b32f2eae137d56e85b78689";
        public static final String analytics_5b32f2f50d754455d9c22121="5b32f2f50d754455d9c22121";
        public static final String analytics_5b32f3020d754455d9c22122="5b32f3020d754455d9c22122";
        public static final String analytics_5b32f3170d754455d9c22123="5b32f3170d754455d9c22123";
        public static final String analytics_5b32f320e137d56e85b7868a="5b32f320e137d56e85b7868a";
        public static final String analytics_5b32f32a0d754455d9c22124="5b32f32a0d754455d9c22124";
        public static final String analytics_5b32f4300d754455d9c22125="5b32f4300d754455d9c22125";
        public static final String analytics_5b32f4390d754455d9c22126="5b32f4390d754455d9c22126";
        public static final String analytics_5b32f45a0d754455d9c22127="5b32f45a0d754455d9c22127";

        /**
         * These nine values again come from two families with different middle characters: four
         * end in ...d1b746519720cf55 to cf58 and five in ...7b6f35766545db64 to db68. They are
         * interleaved, so the order of the lines follows neither family.
         */
        public static final String analytics_5bade952d1b746519720cf55="5bade952d1b746519720cf55";
        public static final String analytics_5bade9627b6f35766545db64="5bade9627b6f35766545db64";
        public static final String analytics_5bade9757b6f35766545db65="5bade9757b6f35766545db65";
        public static final String analytics_5bade98c7b6f35766545db66="5bade98c7b6f35766545db66";
        public static final String analytics_5bade996d1b746519720cf56="5bade996d1b746519720cf56";
        public static final String analytics_5bade9a67b6f35766545db67="5bade9a67b6f35766545db67";
        public static final String analytics_5bade9b3d1b746519720cf57="5bade9b3d1b746519720cf57";
        public static final String analytics_5bade9c77b6f35766545db68="5bade9c77b6f35766545db68";
        /**
         * New ids belong before the closing brace of EventID. A field placed after it would land
         * in QJEventUtils itself, and a caller writing EventID.name would not find it.
         */
        public static final String analytics_5bade9d3d1b746519720cf58="5bade9d3d1b746519720cf58";
    }
}

/*
 * Holds the static data for a room-based colour catalogue: five tab titles and five JSON array
 * strings, one per room. Each array lists objects with a "color" key, a hex code, and a "name"
 * key, a display label. Nothing here parses or serves the data, because the strings are Java
 * literals joined with "+", so a caller must run them through a JSON parser to get entries. The
 * only state is these public static fields, which are set when the class is first loaded. No field
 * links a title to its palette string.
 */
package com.jalvorio.decoration.constants;

/**
 * Declares only class-level fields and no instance members. All reads go through the class name,
 * and every field is ready as soon as the class is initialised.
 */
public class AppConstants {

    /**
     * Five labels in display order, from index 0 ("Bedroom") to index 4 ("Kids Room"), so a
     * position lookup is valid only for 0 through 4. The room strings below are declared in a
     * different order: bedroom, living room, kids, drawing room, kitchen. Pairing titles with
     * strings by declaration position would therefore give "Kitchen" the kids list and "Kids Room"
     * the kitchen list. Only "Bedroom", "Living Room" and "Drawing Room" would line up by
     * position.
     */
    public static String[] tabTitles = new String[]{
            "Bedroom",
            "Living Room",
            "Kitchen",
            "Drawing Room",
            "Kids Room"
    };

    /**
     * JSON array of 36 objects. Each "color" value is "#" followed by six hex digits, two each for
     * red, green and blue; for "#EEEEEE" each channel is 0xEE, which is 238. This is the only
     * string that puts each key on its own line, which a JSON parser skips as whitespace. Like the
     * next two strings, it ends with a newline after the closing bracket. Names are not unique
     * across rooms: "Kitten White" is "#F6DED2" here but "#F1E7D8" in the living, kids and drawing
     * room lists. A lookup by name is therefore only meaningful within one list.
     */
    public static String bedRoomList = "[\n" +
            "  {\n" +
            "  \"color\": \"#EEEEEE\",\n" +
            "  \"name\": \"Ash Grey\"},\n" +
            "  {\n" +
            "  \"color\": \"#F3FDCB\",\n" +
            "  \"name\": \"Apple White\"},\n" +
            "  {\n" +
            "  \"color\": \"#D0FAF9\",\n" +
            "  \"name\": \"Iceberg\"},\n" +
            "  {\n" +
            "  \"color\": \"#E5B5EF\",\n" +
            "  \"name\": \"Indigo\"},\n" +
            "  {\n" +
            "  \"color\": \"#C8EEB1\",\n" +
            "  \"name\": \"Fresh Green\"},\n" +
            "  {\n" +
            "  \"color\": \"#F4DBBD\",\n" +
            "  \"name\": \"Ivory Silk\"},\n" +
            "  {\n" +
            "  \"color\": \"#CDBBA7\",\n" +
            "  \"name\": \"Fretwork\"},\n" +
            "  {\n" +
            "  \"color\": \"#F6DED2\",\n" +
            "  \"name\": \"Kitten White\"},\n" +
            "  {\n" +
            "  \"color\": \"#E1D0A4\",\n" +
            "  \"name\": \"Cockleshell\"},\n" +
            "  {\n" +
            "  \"color\": \"#D3D3CB\",\n" +
            "  \"name\": \"Ash White\"},\n" +
            "  {\n" +
            "  \"color\": \"#FDAB62\",\n" +
            "  \"name\": \"Paprika\"},\n" +
            "  {\n" +
            "  \"color\": \"#F3BFA9\",\n" +
            "  \"name\": \"Peach Goddess\"},\n" +
            "  {\n" +
            "  \"color\": \"#D3C79D\",\n" +
            "  \"name\": \"Manila Tan\"},\n" +
            "  {\n" +
            "  \"color\": \"#F9FEAA\",\n" +
            "  \"name\": \"Lemon White\"},\n" +
            "  {\n" +
            "  \"color\": \"#F7F7C5\",\n" +
            "  \"name\": \"Off White\"},\n" +
            "  {\n" +
            "  \"color\": \"#FEF6CF\",\n" +
            "  \"name\": \"Palace White\"},\n" +
            "  {\n" +
            "  \"color\": \"#FDFDDB\",\n" +
            "  \"name\": \"Motia\"},\n" +
            "  {\n" +
            "  \"color\": \"#C1E4F7\",\n" +
            "  \"name\": \"Light Blue\"},\n" +
            "  {\n" +
            "  \"color\": \"#8FC9F1\",\n" +
            "  \"name\": \"Sky Blue\"},\n" +
            "  {\n" +
            "  \"color\": \"#F6E2FD\",\n" +
            "  \"name\": \"White Lilac\"},\n" +
            "  {\n" +
            "  \"color\": \"#F0E2D7\",\n" +
            "  \"name\": \"Pink Violet\"},\n" +
            "  {\n" +
            "  \"color\": \"#EFA2B2\",\n" +
            "  \"name\": \"Misty Rose\"},\n" +
            "  {\n" +
            "  \"color\": \"#F7F7F7\",\n" +
            "  \"name\": \"White Shade\"},\n" +
            "  {\n" +
            "  \"color\": \"#A41D24\",\n" +
            "  \"name\": \"Tile Red\"},\n" +
            "  {\n" +
            "  \"color\": \"#6A1C43\",\n" +
            "  \"name\": \"Plum\"},\n" +
            "  {\n" +
            "  \"color\": \"#AB4249\",\n" +
            "  \"name\": \"Chilli Red\"},\n" +
            "  {\n" +
            "  \"color\": \"#BA6954\",\n" +
            "  \"name\": \"Copper Orange\"},\n" +
            "  {\n" +
            "  \"color\": \"#A2519D\",\n" +
            "  \"name\": \"Carnival Pink\"},\n" +
            "  {\n" +
            "  \"color\": \"#080808\",\n" +
            "  \"name\": \"Black Shade\"},\n" +
            "  {\n" +
            "  \"color\": \"#E2A928\",\n" +
            "  \"name\": \"Basanti\"},\n" +
            "  {\n" +
            "  \"color\": \"#ACAEB4\",\n" +
            "  \"name\": \"Buff Grey\"},\n" +
            "  {\n" +
            "  \"color\": \"#D0A572\",\n" +
            "  \"name\": \"Cameo\"},\n" +
            "  {\n" +
            "  \"color\": \"#F3D398\",\n" +
            "  \"name\": \"Brazil Nut\"},\n" +
            "  {\n" +
            "  \"color\": \"#D7C295\",\n" +
            "  \"name\": \"Basket Beige\"},\n" +
            "  {\n" +
            "  \"color\": \"#372794\",\n" +
            "  \"name\": \"Mid Night Blue\"},\n" +
            "  {\n" +
            "  \"color\": \"#655B5A\",\n" +
            "  \"name\": \"Mocha Mauve\"}\n" +
            "]\n";

    /**
     * 42 objects in the same shape as the bedroom list, written one object per line. Several names
     * carry a different code than in other rooms. For example, "Tile Red" is "#BB5353" here,
     * "#A41D24" in the bedroom list and "#A04848" in the kids list. The reverse also happens:
     * "#A04848" is named "Salsa" here, so the hex value is not a stable key across lists either.
     * Its last line holds "Blue Street" at "#406793", which splits into red 0x40 = 64, green 0x67
     * = 103 and blue 0x93 = 147.
     */
    public static String livingRoomList = "[\n" +
            "  {\"color\": \"#F6F6F1\", \"name\": \"White\"},\n" +
            "  {\"color\": \"#F1E7D8\", \"name\": \"Kitten White\"},\n" +
            "  {\"color\": \"#E2DFD7\", \"name\": \"Lavender White\"},\n" +
            "  {\"color\": \"#D19398\", \"name\": \"Funky Pink\"},\n" +
            "  {\"color\": \"#CEAA9C\", \"name\": \"Evening Blush\"},\n" +
            "  {\"color\": \"#C36E53\", \"name\": \"Flamengo\"},\n" +
            "  {\"color\": \"#C16EA3\", \"name\": \"Carnival Pink\"},\n" +
            "  {\"color\": \"#BB5353\", \"name\": \"Tile Red\"},\n" +
            "  {\"color\": \"#A04848\", \"name\": \"Salsa\"},\n" +
            "  {\"color\": \"#836385\", \"name\": \"Royal Romance\"},\n" +
            "  {\"color\": \"#784045\", \"name\": \"Posh Red\"},\n" +
            "  {\"color\": \"#B9634B\", \"name\": \"Molten Bronze\"},\n" +
            "  {\"color\": \"#EBDEC9\", \"name\": \"Swiss White\"},\n" +
            "  {\"color\": \"#BBAC98\", \"name\": \"Sugarcane\"},\n" +
            "  {\"color\": \"#EB883E\", \"name\": \"African Orange\"},\n" +
            "  {\"color\": \"#E8C7B0\", \"name\": \"Peach Goddess\"},\n" +
            "  {\"color\": \"#E6BD9D\", \"name\": \"Sweet Peach\"},\n" +
            "  {\"color\": \"#E2C6A8\", \"name\": \"Honey Milk\"},\n" +
            "  {\"color\": \"#D6C13F\", \"name\": \"Citrus Green\"},\n" +
            "  {\"color\": \"#C79A46\", \"name\": \"Green Pepper\"},\n" +
            "  {\"color\": \"#F9EBCF\", \"name\": \"Off White\"},\n" +
            "  {\"color\": \"#2C686A\", \"name\": \"Jade\"},\n" +
            "  {\"color\": \"#9F86B0\", \"name\": \"Purple Party\"},\n" +
            "  {\"color\": \"#8F92B3\", \"name\": \"Fairy Meadow\"},\n" +
            "  {\"color\": \"#515061\", \"name\": \"Midnight Cruise\"},\n" +
            "  {\"color\": \"#E3DCCC\", \"name\": \"Ash White\"},\n" +
            "  {\"color\": \"#DFDFDC\", \"name\": \"Snow Field\"},\n" +
            "  {\"color\": \"#DDD9CE\", \"name\": \"Whisper White\"},\n" +
            "  {\"color\": \"#8B867A\", \"name\": \"Grey Mountains\"},\n" +
            "  {\"color\": \"#777B66\", \"name\": \"Olive Groove\"},\n" +
            "  {\"color\": \"#666767\", \"name\": \"Ice Star\"},\n" +
            "  {\"color\": \"#F5E8D3\", \"name\": \"Ivory Palace\"},\n" +
            "  {\"color\": \"#E9D6BA\", \"name\": \"Mangolia\"},\n" +
            "  {\"color\": \"#E1D5C2\", \"name\": \"Cockleshell\"},\n" +
            "  {\"color\": \"#E0DBCE\", \"name\": \"Dove White\"},\n" +
            "  {\"color\": \"#DEC6B0\", \"name\": \"Zephyr\"},\n" +
            "  {\"color\": \"#DAC8B4\", \"name\": \"Manila Tan\"},\n" +
            "  {\"color\": \"#D2CAB7\", \"name\": \"Antique White\"},\n" +
            "  {\"color\": \"#FBEED7\", \"name\": \"Honey White\"},\n" +
            "  {\"color\": \"#F6D68F\", \"name\": \"Ribbon Yellow\"},\n" +
            "  {\"color\": \"#D6DCC3\", \"name\": \"Fresh Green\"},\n" +
            "  {\"color\": \"#406793\", \"name\": \"Blue Street\"}\n" +
            "]\n";

    /**
     * 37 objects, ending with a newline like the bedroom and living room strings. It is the only
     * list whose names carry a numeric suffix, "Jade 2" and "Blue Street 2", next to a plain
     * "Jade". Each name in this list stays distinct, since "Jade" is "#5A8A89" and "Jade 2" is
     * "#227275". The same names map to other codes elsewhere: plain "Jade" is "#2C686A" in the
     * living room, drawing room and kitchen lists. Code that merges lists by name would collapse
     * such entries.
     */
    public static String kidsJsonString = "[\n" +
            "  {\"color\": \"#EDC5B9\", \"name\": \"Summer Pink\"},\n" +
            "  {\"color\": \"#C668A8\", \"name\": \"Carnival Pink\"},\n" +
            "  {\"color\": \"#A04848\", \"name\": \"Tile Red\"},\n" +
            "  {\"color\": \"#F58D4C\", \"name\": \"Tangerine\"},\n" +
            "  {\"color\": \"#EAB283\", \"name\": \"Apricot\"},\n" +
            "  {\"color\": \"#AF7964\", \"name\": \"Terracotta\"},\n" +
            "  {\"color\": \"#FCE9B7\", \"name\": \"Mango Yellow\"},\n" +
            "  {\"color\": \"#F8DE93\", \"name\": \"Ribbon Yellow\"},\n" +
            "  {\"color\": \"#EED8A2\", \"name\": \"Daisy Chain\"},\n" +
            "  {\"color\": \"#94B5B8\", \"name\": \"Aquatic Blue\"},\n" +
            "  {\"color\": \"#5A8A89\", \"name\": \"Jade\"},\n" +
            "  {\"color\": \"#376373\", \"name\": \"Admiral\"},\n" +
            "  {\"color\": \"#227275\", \"name\": \"Jade 2\"},\n" +
            "  {\"color\": \"#A5A9C9\", \"name\": \"Mauvr\"},\n" +
            "  {\"color\": \"#9F86B0\", \"name\": \"Purple Party\"},\n" +
            "  {\"color\": \"#9EA1C9\", \"name\": \"Night Magic\"},\n" +
            "  {\"color\": \"#6B74A6\", \"name\": \"Smokey Quartz\"},\n" +
            "  {\"color\": \"#515061\", \"name\": \"Midnight Cruise\"},\n" +
            "  {\"color\": \"#3181AD\", \"name\": \"Royale\"},\n" +
            "  {\"color\": \"#245888\", \"name\": \"Blue Street 2\"},\n" +
            "  {\"color\": \"#FBEFD7\", \"name\": \"Shell White\"},\n" +
            "  {\"color\": \"#FAF4E7\", \"name\": \"Floral White\"},\n" +
            "  {\"color\": \"#F8ECE4\", \"name\": \"Strawberry Blonde\"},\n" +
            "  {\"color\": \"#F7F7F1\", \"name\": \"Swan White\"},\n" +
            "  {\"color\": \"#F2E5D7\", \"name\": \"Rose Mist\"},\n" +
            "  {\"color\": \"#F1E7D8\", \"name\": \"Kitten White\"},\n" +
            "  {\"color\": \"#F0EFD7\", \"name\": \"Spring Blossom\"},\n" +
            "  {\"color\": \"#E9E3D4\", \"name\": \"Badami\"},\n" +
            "  {\"color\": \"#E7E9E0\", \"name\": \"Satin White\"},\n" +
            "  {\"color\": \"#E6ECEC\", \"name\": \"Moonlight Blue\"},\n" +
            "  {\"color\": \"#E6E2D5\", \"name\": \"Lavender White\"},\n" +
            "  {\"color\": \"#E1DFD5\", \"name\": \"Soft Peach\"},\n" +
            "  {\"color\": \"#C5CBCE\", \"name\": \"Brilliant White\"},\n" +
            "  {\"color\": \"#F7E1D7\", \"name\": \"Moon Flower\"},\n" +
            "  {\"color\": \"#F3DFD1\", \"name\": \"Blush White\"},\n" +
            "  {\"color\": \"#F3D2BC\", \"name\": \"Pretty Pink\"},\n" +
            "  {\"color\": \"#F1C3CA\", \"name\": \"Cherry Blossom Pink\"}\n" +
            "]\n";

    /**
     * 36 objects, many of them repeated with identical codes in the living room and kitchen lists,
     * such as "Snow Field" at "#DFDFDC". Unlike the first three room strings, this one ends at "]"
     * with no trailing newline. A JSON parser treats both endings the same, but code that compares
     * the raw strings or their lengths would not.
     */
    public static String drawingRoomString = "[\n" +
            "  {\"color\": \"#F6F6F1\", \"name\": \"White\"},\n" +
            "  {\"color\": \"#F1E7D8\", \"name\": \"Kitten White\"},\n" +
            "  {\"color\": \"#E2DFD7\", \"name\": \"Lavender White\"},\n" +
            "  {\"color\": \"#EBDEC9\", \"name\": \"Swiss White\"},\n" +
            "  {\"color\": \"#F9EBCF\", \"name\": \"Off White\"},\n" +
            "  {\"color\": \"#E3DCCC\", \"name\": \"Ash White\"},\n" +
            "  {\"color\": \"#DFDFDC\", \"name\": \"Snow Field\"},\n" +
            "  {\"color\": \"#DDD9CE\", \"name\": \"Whisper White\"},\n" +
            "  {\"color\": \"#F5E8D3\", \"name\": \"Ivory Palace\"},\n" +
            "  {\"color\": \"#E9D6BA\", \"name\": \"Mangolia\"},\n" +
            "  {\"color\": \"#E1D5C2\", \"name\": \"Cockleshell\"},\n" +
            "  {\"color\": \"#E0DBCE\", \"name\": \"Dove White\"},\n" +
            "  {\"color\": \"#DEC6B0\", \"name\": \"Zephyr\"},\n" +
            "  {\"color\": \"#DAC8B4\", \"name\": \"Manila Tan\"},\n" +
            "  {\"color\": \"#D2CAB7\", \"name\": \"Antique White\"},\n" +
            "  {\"color\": \"#FBEED7\", \"name\": \"Honey White\"},\n" +
            "  {\"color\": \"#F7E1D7\", \"name\": \"Moon Flower\"},\n" +
            "  {\"color\": \"#F3DFD1\", \"name\": \"Blush White\"},\n" +
            "  {\"color\": \"#F3D2BC\", \"name\": \"Pretty Pink\"},\n" +
            "  {\"color\": \"#F1C3CA\", \"name\": \"Cherry Blossom Pink\"},\n" +
            "  {\"color\": \"#EDC5B9\", \"name\": \"Summer Pink\"},\n" +
            "  {\"color\": \"#FCE9B7\", \"name\": \"Mango Yellow\"},\n" +
            "  {\"color\": \"#F8DE93\", \"name\": \"Ribbon Yellow\"},\n" +
            "  {\"color\": \"#EED8A2\", \"name\": \"Daisy Chain\"},\n" +
            "  {\"color\": \"#8FC9F1\", \"name\": \"Sky Blue\"},\n" +
            "  {\"color\": \"#A5A9C9\", \"name\": \"Mauvr\"},\n" +
            "  {\"color\": \"#9F86B0\", \"name\": \"Purple Party\"},\n" +
            "  {\"color\": \"#9EA1C9\", \"name\": \"Night Magic\"},\n" +
            "  {\"color\": \"#6B74A6\", \"name\": \"Smokey Quartz\"},\n" +
            "  {\"color\": \"#515061\", \"name\": \"Midnight Cruise\"},\n" +
            "  {\"color\": \"#94B5B8\", \"name\": \"Aquatic Blue\"},\n" +
            "  {\"color\": \"#8B867A\", \"name\": \"Grey Mountains\"},\n" +
            "  {\"color\": \"#777B66\", \"name\": \"Olive Groove\"},\n" +
            "  {\"color\": \"#666767\", \"name\": \"Ice Star\"},\n" +
            "  {\"color\": \"#2C686A\", \"name\": \"Jade\"},\n" +
            "  {\"color\": \"#406793\", \"name\": \"Blue Street\"}\n" +
            "]";

    /**
     * 31 objects, also ending without a trailing newline. The first three, "Peach Goddess", "Sweet
     * Peach" and "Honey Milk", match the living room list by name and code. The other 28 appear in
     * the drawing room list with the same codes and in the same relative order; the drawing room
     * list just inserts extra entries among them, such as "Mango Yellow" before "Sky Blue".
     * Because each palette is a separate literal, changing a shared colour means editing every
     * string that holds it, or the rooms will disagree.
     */
    public static String kitchenJsonString = "[\n" +
            "  {\"color\": \"#E8C7B0\", \"name\": \"Peach Goddess\"},\n" +
            "  {\"color\": \"#E6BD9D\", \"name\": \"Sweet Peach\"},\n" +
            "  {\"color\": \"#E2C6A8\", \"name\": \"Honey Milk\"},\n" +
            "  {\"color\": \"#E3DCCC\", \"name\": \"Ash White\"},\n" +
            "  {\"color\": \"#DFDFDC\", \"name\": \"Snow Field\"},\n" +
            "  {\"color\": \"#DDD9CE\", \"name\": \"Whisper White\"},\n" +
            "  {\"color\": \"#F5E8D3\", \"name\": \"Ivory Palace\"},\n" +
            "  {\"color\": \"#E9D6BA\", \"name\": \"Mangolia\"},\n" +
            "  {\"color\": \"#E1D5C2\", \"name\": \"Cockleshell\"},\n" +
            "  {\"color\": \"#E0DBCE\", \"name\": \"Dove White\"},\n" +
            "  {\"color\": \"#DEC6B0\", \"name\": \"Zephyr\"},\n" +
            "  {\"color\": \"#DAC8B4\", \"name\": \"Manila Tan\"},\n" +
            "  {\"color\": \"#D2CAB7\", \"name\": \"Antique White\"},\n" +
            "  {\"color\": \"#FBEED7\", \"name\": \"Honey White\"},\n" +
            "  {\"color\": \"#F7E1D7\", \"name\": \"Moon Flower\"},\n" +
            "  {\"color\": \"#F3DFD1\", \"name\": \"Blush White\"},\n" +
            "  {\"color\": \"#F3D2BC\", \"name\": \"Pretty Pink\"},\n" +
            "  {\"color\": \"#F1C3CA\", \"name\": \"Cherry Blossom Pink\"},\n" +
            "  {\"color\": \"#EDC5B9\", \"name\": \"Summer Pink\"},\n" +
            "  {\"color\": \"#8FC9F1\", \"name\": \"Sky Blue\"},\n" +
            "  {\"color\": \"#A5A9C9\", \"name\": \"Mauvr\"},\n" +
            "  {\"color\": \"#9F86B0\", \"name\": \"Purple Party\"},\n" +
            "  {\"color\": \"#9EA1C9\", \"name\": \"Night Magic\"},\n" +
            "  {\"color\": \"#6B74A6\", \"name\": \"Smokey Quartz\"},\n" +
            "  {\"color\": \"#515061\", \"name\": \"Midnight Cruise\"},\n" +
            "  {\"color\": \"#94B5B8\", \"name\": \"Aquatic Blue\"},\n" +
            "  {\"color\": \"#8B867A\", \"name\": \"Grey Mountains\"},\n" +
            "  {\"color\": \"#777B66\", \"name\": \"Olive Groove\"},\n" +
            "  {\"color\": \"#666767\", \"name\": \"Ice Star\"},\n" +
            "  {\"color\": \"#2C686A\", \"name\": \"Jade\"},\n" +
            "  {\"color\": \"#406793\", \"name\": \"Blue Street\"}\n" +
            "]";
}
